/*
 * Computes the BSD score. Both files are parsed into blocks of lines separated by blank lines,
 * then each line of the stemmed file is looked up in both structures and the sizes of the blocks
 * holding it are compared. Each difference is scaled by the larger size minus one, the results are
 * summed, and the sum is divided by half the word count gathered during parsing. evaluate fills
 * the block maps and W, and record logs the last result.
 */
package mitos.testSuite.stemmer.evaluation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeMap;

public class BSDEvaluator extends StemmerEvaluator {

    private TreeMap<Integer, ArrayList<String>> BSDinit;    /* block structure of the ideal file */
    private TreeMap<Integer, ArrayList<String>> BSDstemmed; /* block structure of the stemmed file */
    /**
     * Incremented by blockStructure for every non-empty line and reset by evaluate, so after an
     * evaluate it holds the line count of both files together.
     */
    private int W;                        /* number of words read by blockStructure */
    private double result = -1;

    /* Initializer */
    public BSDEvaluator(String idealCollectionPath, String stemmedCollectionPath) {
        super(idealCollectionPath, stemmedCollectionPath);

        BSDinit = new TreeMap<Integer, ArrayList<String>>();
        BSDstemmed = new TreeMap<Integer, ArrayList<String>>();
    }

    /*This method is responsible for returning the maximum of the two arguments*/
    
    private int max(int x, int y) {
        return (x >= y) ? x : y;
    }

    /*
     * This method is responsible for parsing a file and construct a map with
     * entry <blockNumber,<words>> for that file.
     */

    public TreeMap<Integer, ArrayList<String>> blockStructure(String initCollection) throws FileNotFoundException, IOException {
        BufferedReader reader = new BufferedReader(new FileReader(initCollection));
        TreeMap<Integer, ArrayList<String>> collection = new TreeMap<Integer, ArrayList<String>>();

        // Block ids begin at 0 and advance on each blank line, so a run of blank lines skips ids
        // and leaves no map entry for the empty blocks.
        int blockID = 0;
        String line = reader.readLine();
        while (line != null) {
            if (line.isEmpty()) {
                blockID++;
            } else {
                W++;
                // Lines are kept in file order; a line repeated within a block is stored twice and
                // counts twice toward that block's size.
                ArrayList blocks = collection.get(blockID);
                if (blocks == null) {
                    ArrayList<String> tmp = new ArrayList<String>();
                    tmp.add(line);
                    collection.put(blockID, tmp);
                } else {
                    blocks.add(line);
                    collection.put(blockID, blocks);
                }
            }
            line = reader.readLine();
        }
        reader.close();
        return collection;
    }

    /* This method evaluates and returns the BSD coefficient*/

    @Override
    public double evaluate() {
        int bA = 0, bB = 0; /* sizes of the blocks containing the current word in the ideal (A) and stemmed (B) file */
        double total = 0;   /* sum of the normalized block size differences */

        try {
            W = 0;
            BSDinit = blockStructure(idealCollectionPath);       /* dimioyrgia block structure gia to ideal file*/
            BSDstemmed = blockStructure(stemmedCollectionPath);  /* dimioyrgia block structure gia to stemmed file*/
            // The stemmed file is read a third time so its lines can be walked in order,
            // separately from the parsed maps.
            BufferedReader reader = new BufferedReader(new FileReader(stemmedCollectionPath));

            // The TreeMap yields blocks in ascending id order, and each lookup below takes the
            // first block in that order that contains the line.
            Object[] init = BSDinit.values().toArray();       /* blocks of the ideal file */
            Object[] stemmed = BSDstemmed.values().toArray();

            /* For each line of the stemmed file find the size of its block in A and in B */

            String line = reader.readLine();

            while (line != null) {
                for (int i = 0; i < init.length; i++) {
                    if (((ArrayList) init[i]).contains(line)) {
                        bA = ((ArrayList) init[i]).size();    // size of the block in the ideal file
                        break;
                    }
                }
                for (int i = 0; i < stemmed.length; i++) {
                    if (((ArrayList) stemmed[i]).contains(line)) {
                        bB = ((ArrayList) stemmed[i]).size(); // size of the block in the stemmed file
                        break;
                    }
                }

                int max = max(bA, bB);

                // max is 1 when both blocks hold a single word, which adds nothing, or when one
                // does and the line is absent from the other, which ends the whole evaluation
                // with -1.
                if (max == 1 && bA != bB) /* the normalization below would divide by zero */
                {
                    reader.close();
                    return -1;
                }

                // Example: a word in a block of 3 in the ideal file that stands alone in the
                // stemmed file adds |3 - 1| / (3 - 1) = 1.
                if (max != 1)
                    total += Math.abs(bA - bB) / ((double)(max - 1));

                // Reset so that a line missing from a partition counts as size 0 rather than
                // keeping the previous line's size.
                bA = 0;
                bB = 0;

                /*Continue to the next word*/
                line = reader.readLine();
            }
            reader.close();
        } catch (FileNotFoundException ex) {
            System.out.println("FileNotFoundException:: Probably wrong file path.");
            return -1;
        } catch (IOException ex) {
            System.out.println("IOException:: Probably I/O problem.");
            return -1;
        }
        
        // W / 2 is integer division. With 10 words in each file, W is 20 and total is divided by
        // 10, which gives the mean difference per word when both files hold the same words.
        result = total / (W / 2);
        return result;
    }

    /*Method for storing given BSD coefficient*/
    @Override
    public void record(String path) {

        try (BufferedWriter out = new BufferedWriter(new FileWriter(path, true))) {
            // Appends one timestamped line, so repeated runs build a log in the same file.

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            String textToWrite = "[" + sdf.format(cal.getTime()) + "/" + 1 +"]"
                            + "BSD metric :: [IDEAL : " + idealCollectionPath + "], [STEMMED : "
                            + stemmedCollectionPath + "] :: " + Double.toString(result) + "\n";

            out.write(textToWrite);

        } catch (IOException e) {
            System.err.println("IOException:: Probably I/O problem.");
        }
    }
}
