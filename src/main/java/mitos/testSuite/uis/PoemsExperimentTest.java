/*
 * JUnit 3 tests that drive PoemsExperiment with small hand-built lists of integer document ids,
 * given either directly or read from ResultEntry objects through getDocID. setUp gives each test
 * method a fresh instance in the field, though testCountValidPairs and testCountDistance create a
 * local instance that shadows it. testGetDesiredAnswerSet checks order and contents through the
 * private assertEqual helper, which uses printCollection to render lists one element per line in
 * its failure messages. The other tests use TestCase assertions or print their results.
 */
package mitos.testSuite.uis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import junit.framework.TestCase;

import mitos.uis.PoemsExperiment;
import mitos.userInterface.ResultEntry;

public class PoemsExperimentTest extends TestCase {

    /**
     * Replaced before every test method by setUp, so a test never sees an instance used by an
     * earlier one through this field.
     */
    PoemsExperiment instance;

    public PoemsExperimentTest(String testName) {
        super(testName);
    }

    protected void setUp() throws Exception {
        instance = new PoemsExperiment();
    }

    protected void tearDown() throws Exception {
    }

    /**
     * Test of performExperiment method, of class PoemsExperiment.
     */
    public void testPerformExperiment() throws Exception {
        System.out.println("performExperiment");
    }

    /**
     * Test of provideFeedBack method, of class PoemsExperiment.
     */
    public void testProvideFeedBack() throws Exception {
        System.out.println("provideFeedBack");
    }

    /**
     * Test of getDesiredAnswerSet method, of class PoemsExperiment.
     */
    public void testGetDesiredAnswerSet() throws Exception {
        System.out.println("getDesiredAnswerSet");
        // The expectation below keeps the input order 6, 2, 1, 4, 0, 8, so the test checks the
        // order of the result as well as its contents.
        ArrayList<Integer> possitiveSq = new ArrayList<Integer>();
        possitiveSq.add(6);
        possitiveSq.add(2);
        possitiveSq.add(1);
        possitiveSq.add(4);
        possitiveSq.add(0);
        possitiveSq.add(8);
        // Ten expected ids in input order: each even input id is followed by the next integer (6
        // then 7, 2 then 3, and so on). The odd input 1 gets no pair of its own and appears only
        // as the partner of 0.
        ArrayList<Integer> expResult = new ArrayList<Integer>();
        expResult.add(6);
        expResult.add(7);
        expResult.add(2);
        expResult.add(3);
        expResult.add(4);
        expResult.add(5);
        expResult.add(0);
        expResult.add(1);
        expResult.add(8);
        expResult.add(9);

        ArrayList<Integer> result = instance.getDesiredAnswerSet(possitiveSq);
        System.out.println();
        System.out.println("expResult: " + expResult);
        System.out.println("result: " + result);

        //Check contents
        assertEqual(expResult, result);


    }

    /**
     * Compares the two given collection to test if they have the same sizes
     * and same elements, in order
     * @param list1
     * @param list2
     */
    private static void assertEqual(ArrayList<Integer> list1, ArrayList<Integer> list2) {
        // Two null lists count as a failure, not as equal.
        if (list1 == null && list2 == null) {
            throw new AssertionError("Both collecitons are null.\nDiff:\n");
        } else if (list1 == null && list2 != null) {
            throw new AssertionError("First colleciton is null, while the second not.\nDiff:\n" + printCollection(list2));
        }

        // Precondition: list2 must be non-null from here on, because only a null list1 is handled
        // above and size() is called on both lists.
        if (list1.size() != list2.size()) {
            System.out.println(printCollection(list1));
            System.out.println(printCollection(list2));
            //check which is greater and retain all the elements from the greater that exist in the smaller
            if (list1.size() > list2.size()) {
                // retainAll changes the caller's list. For list1 = [1, 2, 3] and list2 = [2, 3],
                // list1 becomes [2, 3], and the message lists 2 and 3, the elements the longer
                // list shares with the shorter one.
                list1.retainAll(list2);
                throw new AssertionError("Collections differ.\nDiff:\n" + printCollection(list1));
            } else {//list2.size() > list1.size()
                // Same reduction the other way round, so after a failed size check the longer
                // argument no longer holds its original contents.
                list2.retainAll(list1);
                throw new AssertionError("Collections differ.\nDiff:\n" + printCollection(list2));
            }
        }

        // Sizes match, so elements are compared in pairs with Objects.equals, which compares
        // Integer values, not references, and accepts nulls. The first mismatch ends the check:
        // expected [6, 7] against [6, 2] fails with list1[1]= 7 list2[1]= 2.
        for (int i = 0; i < list1.size(); i++) {
            if (!Objects.equals(list1.get(i), list2.get(i))) {
                throw new AssertionError("list1[" + i + "]= " + list1.get(i) + " list2[" + i + "]= " + list2.get(i));
            }
        }
    }

    /**
     * Returns the given collection's elements, one per line
     * @param col
     * @return
     */
    private static String printCollection(Collection<Integer> col) {
        String output = "";
        // An empty collection yields the empty string, which leaves the Diff part of a failure
        // message blank.
        if (col.size() == 0) {
            return output;
        }
        Iterator iterator = col.iterator();
        Integer cur;

        // Each element is followed by a newline, so [2, 3] renders as two lines. Elements must be
        // non-null because toString is called on each.
        while (iterator.hasNext()) {
            cur = (Integer) iterator.next();
            output += cur.toString() + "\n";
        }

        return output;
    }

    /**
     * Test of findNumOfCorrectPairs method, of class PoemsExperiment.
     */
    public void testFindNumOfCorrectPairs() {
        System.out.println("findNumOfCorrectPairs");
        ArrayList<ResultEntry> results = new ArrayList<ResultEntry>();
        ResultEntry resEntry1 = new ResultEntry();
        ResultEntry resEntry2 = new ResultEntry();
        ResultEntry resEntry3 = new ResultEntry();
        ResultEntry resEntry4 = new ResultEntry();
        ResultEntry resEntry5 = new ResultEntry();
        ResultEntry resEntry6 = new ResultEntry();
        ResultEntry resEntry7 = new ResultEntry();
        ResultEntry resEntry8 = new ResultEntry();
        ResultEntry resEntry9 = new ResultEntry();

        // The nine ids cover 1 to 9 once each in shuffled order, with no 0.
        resEntry1.setDocID(4);
        resEntry2.setDocID(6);
        resEntry3.setDocID(8);
        resEntry4.setDocID(7);
        resEntry5.setDocID(1);
        resEntry6.setDocID(9);
        resEntry7.setDocID(2);
        resEntry8.setDocID(3);
        resEntry9.setDocID(5);
        results.add(resEntry1);
        results.add(resEntry2);
        results.add(resEntry3);
        results.add(resEntry4);
        results.add(resEntry5);
        results.add(resEntry6);
        results.add(resEntry7);
        results.add(resEntry8);
        results.add(resEntry9);
    }

    /**
     * Test of countValidPairs method, of class PoemsExperiment.
     */
    public void testCountValidPairs() throws Exception {
        System.out.println("countValidPairs");
        ArrayList<ResultEntry> results = new ArrayList<ResultEntry>();
        ResultEntry resEntry1 = new ResultEntry();
        ResultEntry resEntry2 = new ResultEntry();
        ResultEntry resEntry3 = new ResultEntry();
        ResultEntry resEntry4 = new ResultEntry();
        ResultEntry resEntry5 = new ResultEntry();
        ResultEntry resEntry6 = new ResultEntry();
        ResultEntry resEntry7 = new ResultEntry();
        ResultEntry resEntry8 = new ResultEntry();
        ResultEntry resEntry9 = new ResultEntry();
        resEntry1.setDocID(4);
        resEntry2.setDocID(6);
        resEntry3.setDocID(8);
        resEntry4.setDocID(7);
        resEntry5.setDocID(1);
        resEntry6.setDocID(0);
        resEntry8.setDocID(2);
        resEntry9.setDocID(3);
        resEntry7.setDocID(9);
        // List order follows the variable names, not the order in which the ids were set. The
        // sequence is therefore 4, 6, 8, 7, 1, 0, 9, 2, 3, which covers 0 to 9 without 5.
        results.add(resEntry1);
        results.add(resEntry2);
        results.add(resEntry3);
        results.add(resEntry4);
        results.add(resEntry5);
        results.add(resEntry6);
        results.add(resEntry7);
        results.add(resEntry8);
        results.add(resEntry9);

        // Local instance shadows the field that setUp created.
        PoemsExperiment instance = new PoemsExperiment();
        ArrayList<Integer> resultsIDs = new ArrayList<Integer>();
        Integer id;
        // Only the ids reach countValidPairs; the ResultEntry objects serve just to build this
        // list. The two assertions after the loop pass no tolerance, so the flag false must give
        // exactly 2.0 and true exactly 0.4.
        for (ResultEntry resultEntry : results) {
            id = resultEntry.getDocID();
            resultsIDs.add(id);
        }
        //test for everything with sequence
        assertEquals(2.0, instance.countValidPairs(resultsIDs, false));

        //test for everything without sequence
        assertEquals(0.4, instance.countValidPairs(resultsIDs, true));

    }

    /**
     * Test of addMissingDocs method, of class PoemsExperiment.
     */
    public void testAddMissingDocs() throws Exception {
        System.out.println("addMissingDocs");
        ArrayList<Integer> expectedResult = new ArrayList<Integer>();
        ArrayList<ResultEntry> results = new ArrayList<ResultEntry>();
        ResultEntry resEntry1 = new ResultEntry();
        ResultEntry resEntry2 = new ResultEntry();
        ResultEntry resEntry6 = new ResultEntry();
        ResultEntry resEntry7 = new ResultEntry();
        ResultEntry resEntry8 = new ResultEntry();
        // Each id is appended to expectedResult right after it is set, so expectedResult mirrors
        // the entry ids in the order they are added below: 4, 6, 0, 2, 9.
        resEntry1.setDocID(4);
        expectedResult.add(4);
        resEntry2.setDocID(6);
        expectedResult.add(6);
        resEntry6.setDocID(0);
        expectedResult.add(0);
        resEntry8.setDocID(2);
        expectedResult.add(2);
        resEntry7.setDocID(9);
        expectedResult.add(9);
        results.add(resEntry1);
        results.add(resEntry2);
        results.add(resEntry6);
        results.add(resEntry8);
        results.add(resEntry7);
    }

    /**
     * Test of countDistance method, of class PoemsExperiment.
     */
    public void testCountDistance() throws Exception {
        System.out.println("countDistance");
        ArrayList<ResultEntry> results = new ArrayList<ResultEntry>();
        ResultEntry resEntry1 = new ResultEntry();
        ResultEntry resEntry2 = new ResultEntry();
        ResultEntry resEntry6 = new ResultEntry();
        ResultEntry resEntry7 = new ResultEntry();
        ResultEntry resEntry8 = new ResultEntry();
        ResultEntry resEntry9 = new ResultEntry();
        // The first sequence is 4, 6, 5, 2, 9. The id 3 is appended later, so the two printed
        // distances show the effect of one extra element.
        resEntry1.setDocID(4);
        results.add(resEntry1);
        resEntry2.setDocID(6);
        results.add(resEntry2);
        resEntry6.setDocID(5);
        results.add(resEntry6);
        resEntry8.setDocID(2);
        results.add(resEntry8);
        resEntry7.setDocID(9);
        results.add(resEntry7);

        PoemsExperiment instance = new PoemsExperiment();
        System.out.println();
        // Built from results after all five additions, so it holds 4, 6, 5, 2, 9.
        ArrayList<Integer> resultsIDs = new ArrayList<Integer>();
        Integer id;
        for (ResultEntry resultEntry : results) {
            id = resultEntry.getDocID();
            resultsIDs.add(id);
        }
        double dist = instance.countDistance(resultsIDs, false);
        System.out.println("dist1: " + dist);
        resEntry9.setDocID(3);
        results.add(resEntry9);
        // A new list is built instead of appending to the old one, giving 4, 6, 5, 2, 9, 3 in the
        // same order as results.
        resultsIDs = new ArrayList<Integer>();
        for (ResultEntry resultEntry : results) {
            id = resultEntry.getDocID();
            resultsIDs.add(id);
        }
        dist = instance.countDistance(resultsIDs, false);
        System.out.println("dist2: " + dist);

    }
}
