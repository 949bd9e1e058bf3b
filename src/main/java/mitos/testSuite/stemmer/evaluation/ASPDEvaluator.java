/*
 * Computes the ASPD score. It counts the blank-line separated blocks in the ideal file and in the
 * stemmed file, then returns their absolute difference divided by the ideal count. evaluate must
 * run before record, because record appends whatever result holds, and result stays -1 until an
 * evaluation succeeds.
 */
package mitos.testSuite.stemmer.evaluation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ASPDEvaluator extends StemmerEvaluator {

    /**
     * Last value from evaluate; -1 means no evaluation has run yet or a read failed.
     */
    private double result = -1;

    /* Initializer */
    public ASPDEvaluator(String idealCollectionPath, String stemmedCollectionPath) {
        super(idealCollectionPath, stemmedCollectionPath);
    }
    
    /* This method evaluates and returns the ASPD coefficient */

    @Override
    public double evaluate() {
        BufferedReader initReader = null; /*dimenwsh arxeioy prwtou input*/
        BufferedReader stemmedReader = null; /*dimenwsh arxeioy deyterou input*/

        // A block starts at each word line that opens the file or follows a blank line, so
        // leading, consecutive and trailing blank lines add no block.
        int K = 0, M = 0;  /* number of blocks in the ideal file (K) and in the stemmed file (M) */
        String line, prev = "";

        try {

            initReader = new BufferedReader(new FileReader(idealCollectionPath));
            stemmedReader = new BufferedReader(new FileReader(stemmedCollectionPath));

            line = initReader.readLine();
            while (line != null) { /* count the blocks of the ideal file */
                if (!line.isEmpty() && prev.isEmpty()) {
                    K++;
                }
                prev = line;
                line = initReader.readLine();
            }
            prev = "";
            line = stemmedReader.readLine();
            while (line != null) { /* count the blocks of the stemmed file */
                if (!line.isEmpty() && prev.isEmpty()) {
                    M++;
                }
                prev = line;
                line = stemmedReader.readLine();
            }
        } catch (FileNotFoundException ex) {
            System.err.println("FileNotFoundException:: Probably wrong file path.");
            // Any read failure yields -1 instead of a score, so callers must treat a negative
            // result as an error.
            return -1;
        } catch (IOException ex) {
            System.err.println("IOException:: Probably I/O problem.");
            return -1;
        } finally {
            try {
                if (initReader != null) initReader.close();
                if (stemmedReader != null) stemmedReader.close();
            } catch (IOException ex) {
                System.err.println("IOException:: Probably I/O problem.");
            }
        }

        // Example: 4 blocks in the ideal file and 3 in the stemmed file give |4 - 3| / 4 = 0.25.
        result = K == 0 ? -1 : (double) Math.abs(K - M) / K;
        return result;
    }

    /*Method for storing given ASPD coefficient*/
    @Override
    public void record(String path) {

        try (BufferedWriter out = new BufferedWriter(new FileWriter(path, true))) {
            // The writer opens in append mode, so each call adds one timestamped line to the log
            // instead of replacing it.

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            String textToWrite = "[" + sdf.format(cal.getTime()) + "/" + 1 +"]"
                            + "ASPD metric :: [IDEAL : " + idealCollectionPath + "], [STEMMED : "
                            + stemmedCollectionPath + "] :: " + Double.toString(result) + "\n";

            out.write(textToWrite);

        } catch (IOException e) {
            System.err.println("IOException:: Probably I/O problem.");
        }
    }
}
