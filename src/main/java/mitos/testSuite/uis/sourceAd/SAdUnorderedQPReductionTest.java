/*
 * JUnit 3 tests for SAdUnorderedQPReduction that share fixture fields rebuilt by setUp before each
 * test: scores for ids 1 to 6, an empty id-to-vector map, the desired answer as a set and the
 * ranked list Sq as a set. Each test builds its own reduction from these fields with two null
 * arguments. It then either prints what computeSimilarityModifications returns, timing
 * construction and computation together, or calls vectorsToUpdate. testForSimilarity ranks
 * document vectors by cosine similarity to a query vector and prints them in descending order.
 */
package mitos.testSuite.uis.sourceAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import junit.framework.TestCase;

import mitos.queryEvaluator.similarity.CosSimilarity;
import mitos.uis.sourceAd.SAdUnorderedQPReduction;

public class SAdUnorderedQPReductionTest extends TestCase {

    /**
     * Holds scores for ids 1 to 6, more than Sq, which only has 1 to 4.
     */
    HashMap<Integer, Float> SqDocIDToScore;
    HashMap<Integer, TreeMap<Integer, Float>> docIDToVector;
    HashSet<Integer> ASet;
    HashSet<Integer> SqSet;

    public SAdUnorderedQPReductionTest(String testName) {
        super(testName);
    }

    protected void setUp() throws Exception {
        // Sq stays local, and only its set form survives in SqSet, so the tests have no access to
        // its ranking order.
        ArrayList<Integer> Sq = new ArrayList<Integer>();
        SqDocIDToScore = new HashMap<Integer, Float>();
        docIDToVector = new HashMap<Integer, TreeMap<Integer, Float>>();
        initializeStructures(SqDocIDToScore, Sq);
        ArrayList<Integer> A = getDesiredAnswerSet();

        System.out.println("A: " + A);
        // Fresh sets on every setUp, so each test starts with ASet = {1, 3, 5, 6} and SqSet = {1,
        // 2, 3, 4}, whatever a previous test did.
        ASet = new HashSet<Integer>();
        SqSet = new HashSet<Integer>();
        ASet.addAll(A);
        SqSet.addAll(Sq);


    }

    protected void tearDown() throws Exception {
    }

    /**
     * Test of computeSimilarityModifications method, of class SAdUnorderedQPReduction.
     */
    public void testComputeSimilarityModifications() throws Exception {
        System.out.println("computeSimilarityModifications");

        // Timing starts before the constructor, so end covers both building the instance and
        // computeSimilarityModifications, in milliseconds.
        long start = System.currentTimeMillis();
        SAdUnorderedQPReduction instance =
                new SAdUnorderedQPReduction(ASet, SqSet, SqDocIDToScore, docIDToVector, null, null);



        HashMap<Integer, Double> expResult = null;
        HashMap<Integer, Double> result = instance.computeSimilarityModifications();

        long end = System.currentTimeMillis() - start;

        System.out.println();
        System.out.println("result");
        System.out.println(result);
        System.out.println();


    }

    /**
     * Initializes the structures that we use
     * @param SqDocIDToScore
     * @param Sq
     */
    private void initializeStructures(HashMap<Integer, Float> SqDocIDToScore,
            ArrayList<Integer> Sq) {
        // Ids 5 and 6 are scored but never added to Sq.
        SqDocIDToScore.put(1, 0.9f);
        Sq.add(1);
        SqDocIDToScore.put(2, 0.8f);
        Sq.add(2);
        SqDocIDToScore.put(3, 0.7f);
        Sq.add(3);
        SqDocIDToScore.put(4, 0.6f);
        Sq.add(4);
        SqDocIDToScore.put(5, 0.5f);
        SqDocIDToScore.put(6, 0.4f);
    }

    /**
     * Returns the desired resulting answer set for our experiment
     * @return
     */
    private ArrayList<Integer> getDesiredAnswerSet() {
        // The order 5, 1, 6, 3 is lost when setUp copies this list into ASet.
        ArrayList<Integer> A = new ArrayList<Integer>();
        A.add(5);
        A.add(1);
        A.add(6);
        A.add(3);

        return A;

    }

    /**
     * Test of vectorsToUpdate method, of class SAdUnorderedQPReduction.
     */
    public void testVectorsToUpdate() throws Exception {
        System.out.println("vectorsToUpdate");
        SAdUnorderedQPReduction instance = new SAdUnorderedQPReduction(ASet,
                SqSet, SqDocIDToScore, docIDToVector, null, null);

        HashMap<Integer, TreeMap<Integer, Float>> expResult = null;
        // The returned map is not kept, so the test passes as long as the call does not throw.
        instance.vectorsToUpdate();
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
            // Similarity is the key, so documents that tie overwrite each other and only the last
            // id put for that value remains.
            res.put(cosSim.computeSimilarity(docVec, q), docID);
        }

        //use inverse comparator to sort docs according to descending similarity
        Comparator inverseComp = Collections.reverseOrder(res.comparator());
        // reverseOrder of the null natural-order comparator sorts keys from high to low. With
        // similarity 0.2 for id 7 and 0.9 for id 8, putAll gives values [8, 7].
        TreeMap<Double, Integer> orderedRes = new TreeMap(inverseComp);
        orderedRes.putAll(res);

        System.out.println();
        System.out.println("Final ordering");
        // values() follows key order, so this prints the document ids from most to least similar.
        System.out.println(orderedRes.values());
        System.out.println(orderedRes);
    }
}
