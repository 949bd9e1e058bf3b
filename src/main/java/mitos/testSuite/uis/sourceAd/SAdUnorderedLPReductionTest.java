/*
 * JUnit 3 test that turns a desired answer list and a ranked list into sets and passes them to
 * SAdUnorderedLPReduction. It also passes per-id scores, an empty id-to-vector map and two null
 * arguments, then prints the map returned by computeSimilarityModifications. initializeStructures
 * must run before the sets are built, since it fills Sq in place.
 */
package mitos.testSuite.uis.sourceAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

import junit.framework.TestCase;

import mitos.uis.sourceAd.SAdUnorderedLPReduction;

public class SAdUnorderedLPReductionTest extends TestCase {

    public SAdUnorderedLPReductionTest(String testName) {
        super(testName);
    }

    protected void setUp() throws Exception {
    }

    protected void tearDown() throws Exception {
    }

    /**
     * Test of computeSimilarityModifications method, of class SAdUnorderedLPReduction.
     */
    public void testComputeSimilarityModifications() throws Exception {
        System.out.println("computeSimilarityModifications");
        ArrayList<Integer> Sq = new ArrayList<Integer>();
        HashMap<Integer, Float> SqDocIDToScore = new HashMap<Integer, Float>();
        HashMap<Integer, TreeMap<Integer, Float>> docIDToVector = new HashMap<Integer, TreeMap<Integer, Float>>();

        initializeStructures(SqDocIDToScore, Sq);
        ArrayList<Integer> A = getDesiredAnswerSet();

        System.out.println("A: " + A);
        // Copying into HashSets drops the order of A and Sq. ASet is {1, 3, 5, 6} and SqSet is {1,
        // 2, 3, 4}, so ids 1 and 3 are shared, 5 and 6 are only desired, and 2 and 4 are only in
        // Sq.
        HashSet<Integer> ASet = new HashSet<Integer>();
        HashSet<Integer> SqSet = new HashSet<Integer>();
        ASet.addAll(A);
        SqSet.addAll(Sq);
        SAdUnorderedLPReduction instance =
                new SAdUnorderedLPReduction(ASet, SqSet, SqDocIDToScore, docIDToVector, null, null);

        HashMap<Integer, Double> expResult = null;
        HashMap<Integer, Double> result = instance.computeSimilarityModifications();

        System.out.println(result);
    }

    /**
     * Initializes the structures that we use
     * @param SqDocIDToScore
     * @param Sq
     */
    private void initializeStructures(HashMap<Integer, Float> SqDocIDToScore,
            ArrayList<Integer> Sq) {
        // Ids 1 to 4 are both scored and placed in Sq. Ids 5 and 6 get scores 0.5 and 0.4 but stay
        // out of Sq, so the score map covers ids outside the ranked list.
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
        // The desired answer mixes two ids from Sq (1 and 3) with the two scored ids outside it (5
        // and 6).
        ArrayList<Integer> A = new ArrayList<Integer>();
        A.add(5);
        A.add(1);
        A.add(6);
        A.add(3);

        return A;

    }

}
