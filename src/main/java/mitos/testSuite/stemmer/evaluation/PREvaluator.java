/*
 * Base class for pair-based precision and recall. Every unordered pair of words in the ideal
 * partition is checked for whether the two words share a block in the ideal partition and in the
 * stemmed partition. calculateNumerator counts pairs joined in both, and it also refreshes totalA
 * and totalB, the pairs joined in the ideal and in the stemmed partition, which the precision and
 * recall divisions then use.
 */
package mitos.testSuite.stemmer.evaluation;

public abstract class PREvaluator extends StemmerEvaluator {
    private int totalB=0;
    private int totalA=0;
    protected boolean errorOccured=false;
    /* Initializer */
    public PREvaluator(String idealCollectionPath, String stemmedCollectionPath) {
        super(idealCollectionPath, stemmedCollectionPath);
        if (!super.initializeStructures()) {
            System.out.println("Failed initializing structures");
            errorOccured=true;
        }
    }

    private int dist(int id1,int id2,int idStemmed1,int idStemmed2){
        if (id1==id2 && idStemmed1==idStemmed2)
            return 1;
        return 0;
    }

    private int calculateNumerator() {
        int total=0;
        Object [] init=idealPartition.keySet().toArray();
        totalA=0;
        totalB=0;
        /* For every pair of words compare their block ids in the ideal and the stemmed partition */

        for (int i=0;i<init.length;i++)
        {
            String firstWord=(String)init[i];
            int id1=idealPartition.get(firstWord);
            for (int j=i+1; j<init.length;j++)
            {
                String secondWord=(String)init[j];
                int id2=idealPartition.get(secondWord);
                if (stemmedPartition.get(firstWord) == null ||
                    stemmedPartition.get(secondWord) == null)
                    return -1;
                int idStemmed1 = stemmedPartition.get(firstWord);
                int idStemmed2 = stemmedPartition.get(secondWord);

                totalA+=(id1==id2)?1:0;
                totalB+=(idStemmed1==idStemmed2)?1:0;
                total+=dist(id1,id2,idStemmed1,idStemmed2);
            }
        }
        return total;
    }

    public double calculatePrecision() {
        if (errorOccured)
            return -1;

        // Example: ideal {a,b},{c} and stemmed {a,b,c} give numerator 1, totalA 1 and totalB 3, so
        // precision is 1/3 and recall is 1.
        double numerator=calculateNumerator();
        if (numerator==-1)
            return -1;
        return numerator/totalB;
    }

    public double calculateRecall() {
        if (errorOccured)
            return -1;

        double numerator=calculateNumerator();
        if (numerator==-1)
            return -1;
        return numerator/totalA;
    }
}
