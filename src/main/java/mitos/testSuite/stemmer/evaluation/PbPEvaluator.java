/*
 * Computes a pair-based distance between the ideal and stemmed partitions. For every unordered
 * pair of words in the ideal partition it checks whether the two partitions agree on putting the
 * pair together or apart, then divides the number of disagreements by the number of pairs. The
 * constructor loads both partitions, and evaluate must succeed before record logs a value other
 * than -1.
 */
package mitos.testSuite.stemmer.evaluation;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PbPEvaluator extends StemmerEvaluator {
    private boolean errorOccured = false;
    private double result = -1;

    /* Initializer */
    public PbPEvaluator(String idealCollectionPath, String stemmedCollectionPath) {
        super(idealCollectionPath, stemmedCollectionPath);
        if (!super.initializeStructures()) {
            System.err.println("Failed initializing structures");
            errorOccured = true;
        }
    }

    /**
     * Returns 1 only when the partitions disagree on a pair, that is, the two words are together
     * in one partition and apart in the other.
     */
    private int dist(int id1,int id2,int idStemmed1, int idStemmed2) {
        if ((id1==id2 && idStemmed1==idStemmed2)
                || (id1!= id2 && idStemmed1!=idStemmed2))
            return 0;
        return 1;
    }
        
    /*
     * This method evaluates and returns the PbP coefficient.
     *
     * This is actually an implementation of the Distance measure that returns
     * the normalized difference of the structures of ideal.partition and
     * stemmed.partition.
     */

    @Override
    public double evaluate() {
        int distance = 0;
        if (errorOccured)
            return -1;
        
        /* For every pair of words compare their block ids in the ideal and the stemmed partition */
        Object[] init = idealPartition.keySet().toArray();
        // checkError flushes System.err and reports whether it has ever failed; evaluation
        // continues either way.
        if (System.err.checkError())
            System.out.println("Error detected in evaluate");

        for (int i = 0; i < init.length; i++) {
            String firstWord = (String) init[i];
            int id1 = idealPartition.get(firstWord);
            for (int j = i + 1; j < init.length; j++) {
                String secondWord = (String) init[j];
                int id2 = idealPartition.get(secondWord);
                if (stemmedPartition.get(firstWord) == null ||
                    stemmedPartition.get(secondWord) == null)
                    return -1;
                int idStemmed1 = stemmedPartition.get(firstWord);
                int idStemmed2 = stemmedPartition.get(secondWord);
                distance += dist(id1,id2,idStemmed1,idStemmed2);
            }
        }
        int N = idealPartition.size();
        // N(N-1) is always even, so the integer division is exact; an N below 2 gives 0, which
        // leads to the -1 result.
        double denominator = N*(N-1)/2;
        if (denominator <=0)
            return -1;
        // Example: ideal {a,b},{c} and stemmed {a,b,c} disagree on the pairs ac and bc, giving 2 /
        // 3 ≈ 0.667.
        result = distance/denominator;
        return result;
    }


    @Override
    public void record(String path) {
        try (BufferedWriter out = new BufferedWriter(new FileWriter(path, true))) {

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            String textToWrite = "[" + sdf.format(cal.getTime()) + "/" + 1 +"]"
                            + "PbP metric :: [IDEAL : " + idealCollectionPath + "], [STEMMED : "
                            + stemmedCollectionPath + "] :: " + Double.toString(result) + "\n";

            out.write(textToWrite);

        } catch (IOException e) {
            System.err.println("IOException:: Probably I/O problem.");
        }
    }
}
