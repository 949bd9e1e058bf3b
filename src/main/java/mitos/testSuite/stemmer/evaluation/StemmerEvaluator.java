/*
 * Loads two word collections, an ideal grouping and a stemmer's grouping, into maps from each word
 * to the number of the block it sits in, so that subclasses can compare the two partitions. The
 * constructor only stores the paths and empty maps. initializeStructures must run to fill both
 * maps through loadToStructure before subclasses evaluate and record.
 */
package mitos.testSuite.stemmer.evaluation;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.TreeMap;

/**
 *
 * Abstract class of Stemmer Evaluators.
 *
 */
public abstract class StemmerEvaluator {

    /**
     * Kept for subclasses; nothing in this class reads it.
     */
    protected String RECfilename = "spare/repository/stemmerEvaluationCollection/\\evaluation.txt";
    // Paths of collections.
    protected String idealCollectionPath;
    protected String stemmedCollectionPath;
    // Data Structures - storing collections.
    protected TreeMap<String, Integer> idealPartition;
    protected TreeMap<String, Integer> stemmedPartition;

    // Constructor.
    public StemmerEvaluator(String idealCollectionPath, String stemmedCollectionPath) {

        this.idealCollectionPath = idealCollectionPath;
        this.stemmedCollectionPath = stemmedCollectionPath;
        // Set up empty structures.
        this.idealPartition = new TreeMap<String, Integer>();
        // Both maps start empty, so evaluating before initializeStructures succeeds sees no words.
        this.stemmedPartition = new TreeMap<String, Integer>();

    }
    
    /**
     *
     * Utility method. Loads a collection to a data structure.
     * Each non-empty line is a word; an empty line starts a new block.
     * 
     * @param collectionFilename
     * @return  TreeMap
     * @throws FileNotFoundException 
     * @throws IOException 
     */
    public TreeMap<String, Integer> loadToStructure(String collectionFilename)
            throws FileNotFoundException, IOException {
        // The buffer that will read words.
        BufferedReader in = new BufferedReader(new FileReader(collectionFilename));
        // Data Structure - storing collections.
        TreeMap<String, Integer> collection = new TreeMap<String, Integer>();
        // Block Identifier.
        int blockID = 0;
        //  Get Collection's Partition.
        for (String word = in.readLine(); word != null; word = in.readLine()) {
            // Every empty line moves to the next block number, so a run of empty lines skips
            // numbers: the lines "a", "b", "", "", "c" give a=0, b=0, c=2.
            if (word.isEmpty()) {
                blockID++;
            } else {
                // A repeated word is overwritten and keeps the block of its last occurrence.
                collection.put(word, blockID);
            }
        }

        in.close();
        return collection;

    }
    
    /**
     *
     * Utility method. Initializes evaluator's structures.
     * 
     * @return boolean
     */
    public boolean initializeStructures() {

        try {
            // Load collections to data structures.
            idealPartition = loadToStructure(idealCollectionPath);
            // The files load in order. If the ideal file fails, the stemmed file is never read; if
            // only the stemmed file fails, the ideal map has already been replaced.
            stemmedPartition = loadToStructure(stemmedCollectionPath);
            return true;
        } catch (FileNotFoundException ex) {
            System.out.println("FileNotFoundException:: Probably wrong file path.");
        } catch (IOException ex) {
            System.out.println("IOException:: Probably I/O problem.");
        }   // End try catch.
        // Reached only after one of the two exceptions, whose message went to standard output.
        return false;

    }
    // Abstract method - implemented by subclasses.
    public abstract double evaluate();
    // Abstract method - implemented by subclasses.
    public abstract void record(String filename);

}
