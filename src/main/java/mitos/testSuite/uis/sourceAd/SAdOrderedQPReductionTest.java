/*
 * JUnit 3 test that builds a small ranked list Sq, a score for each id and a desired answer A. It
 * then constructs SAdOrderedQPReduction from them with an empty id-to-vector map and two null
 * arguments, and prints what computeSimilarityModifications returns. initializeStructures fills
 * the caller's collections in place, and getDesiredAnswerSet returns a new list on each call.
 * testForSimilarity scores each document vector against a query vector with CosSimilarity, keyed
 * by the similarity value.
 */
package mitos.testSuite.uis.sourceAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

import junit.framework.TestCase;

import mitos.queryEvaluator.similarity.CosSimilarity;
import mitos.uis.sourceAd.SAdOrderedQPReduction;

public class SAdOrderedQPReductionTest extends TestCase {

    public SAdOrderedQPReductionTest(String testName) {
        super(testName);
    }

    protected void setUp() throws Exception {
    }

    protected void tearDown() throws Exception {
    }

    /**
     * Initializes the structures that we use
     * @param SqDocIDToScore
     * @param Sq
     */
    private void initializeStructures(HashMap<Integer, Float> SqDocIDToScore,
            ArrayList<Integer> Sq) {
        // Scores run from 0.9 down to 0.5 but go to ids 5, 2, 3, 4, 1, while Sq lists 1 to 5 in
        // ascending order. Id 5 thus has the highest score yet sits last in Sq, and id 1 the
        // reverse.
        SqDocIDToScore.put(5, 0.9f);
        Sq.add(1);
        SqDocIDToScore.put(2, 0.8f);
        Sq.add(2);
        SqDocIDToScore.put(3, 0.7f);
        Sq.add(3);
        SqDocIDToScore.put(4, 0.6f);
        Sq.add(4);
        SqDocIDToScore.put(1, 0.5f);
        Sq.add(5);
    }

    /**
     * Returns the desired resulting answer set for our experiment
     * @return
     */
    private ArrayList<Integer> getDesiredAnswerSet() {
        // Same ids as Sq with 4 and 5 swapped, so only the last two positions differ from Sq.
        ArrayList<Integer> A = new ArrayList<Integer>();
        A.add(1);
        A.add(2);
        A.add(3);
        A.add(5);
        A.add(4);

        return A;

    }

    /**
     * Test of computeSimilarityModifications method, of class SAdOrderedQPReduction.
     */
    public void testComputeSimilarityModifications() throws Exception {
        System.out.println("computeSimilarityModifications");
        ArrayList<Integer> Sq = new ArrayList<Integer>();
        HashMap<Integer, Float> SqDocIDToScore = new HashMap<Integer, Float>();
        HashMap<Integer, TreeMap<Integer, Float>> docIDToVector = new HashMap<Integer, TreeMap<Integer, Float>>();

        initializeStructures(SqDocIDToScore, Sq);
        ArrayList<Integer> A = getDesiredAnswerSet();
        System.out.println("A: " + A);
        // docIDToVector is passed empty, so this test registers no document vectors for the
        // instance.
        SAdOrderedQPReduction instance = new SAdOrderedQPReduction(A, Sq, SqDocIDToScore, docIDToVector, null, null);

        HashMap<Integer, Double> expResult = null;
        HashMap<Integer, Double> result = instance.computeSimilarityModifications();

        System.out.println(result);
    }

    /**
     * Method used to test our SIM comp results given a list os docVectors to update
     * @param vectorsToUpdate
     * @param q
     */
    private void testForSimilarity(HashMap<Integer, TreeMap<Integer, Float>> vectorsToUpdate,
                TreeMap<Integer, Float> q) {
            //compute similarity between each one with q
            TreeMap<Double, Integer> res = new TreeMap<Double, Integer>();
            CosSimilarity cosSim = new CosSimilarity();
            TreeMap<Integer, Float> docVec;
            Set<Integer> docIDs = vectorsToUpdate.keySet();
            for (Integer docID : docIDs) {
                docVec = vectorsToUpdate.get(docID);
                // Similarity is the TreeMap key, so when two documents have equal similarity only
                // the one put last remains.
                res.put(cosSim.computeSimilarity(docVec, q), docID);
            }

            //use inverse comparator to sort docs according to descending similarity
            Comparator inverseComp = Collections.reverseOrder(res.comparator());
            // res uses natural ordering, so res.comparator() is null, and
            // Collections.reverseOrder(null) gives descending natural order for the new map.
            TreeMap<Double, Integer> orderedRes = new TreeMap(inverseComp);
        }

}
