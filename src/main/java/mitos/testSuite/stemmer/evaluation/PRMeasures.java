/*
 * Combines the precision and recall from PREvaluator into an F-measure and a weighted E-measure,
 * and keeps the latest of each for record to append as a timestamped log line.
 */
package mitos.testSuite.stemmer.evaluation;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PRMeasures extends PREvaluator {

    private double Emeasure=-1;
    private double Fmeasure=-1;

    /* Initializer */
    public PRMeasures(String idealCollectionPath, String stemmedCollectionPath) {
        super(idealCollectionPath, stemmedCollectionPath);
    }

    public double FMeasure() {
        if(errorOccured)
            return -1;

        // Each call recomputes the pair counts twice, once for precision and once for recall.
        double P=super.calculatePrecision();
        double R=super.calculateRecall();
        if (P+R <=0)
            return -1;

        // Example: P = 0.5 and R = 1 give 2 × 0.5 × 1 / 1.5 ≈ 0.667.
        Fmeasure=(2*P*R)/(P+R);
        return Fmeasure;
    }

    public double EMeasure(double b) {
        if(errorOccured)
            return-1;

        double P=super.calculatePrecision();
        double R=super.calculateRecall();
        // b weights recall against precision; with b = 1 the result equals the F-measure.
        double denominator=Math.pow(b,2)*P+R;
        if (denominator==0)
            return -1;

        Emeasure=((1+Math.pow(b,2))*P*R)/denominator;
        return Emeasure;
    }

    @Override
    public double evaluate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void record(String path) {
        try (BufferedWriter out = new BufferedWriter(new FileWriter(path, true))) {
            // Fmeasure and Emeasure are written as -1 until the matching method has completed a
            // computation.

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            String textToWrite = "[" + sdf.format(cal.getTime()) + "/" + 1 +"]"
                            + "PR measures :: [IDEAL : " + idealCollectionPath + "], [STEMMED : "
                            + stemmedCollectionPath + "] :: F-Measure: " + Double.toString(Fmeasure)
                            + " E-Measure: " + Double.toString(Emeasure) + "\n";

            out.write(textToWrite);

        } catch (IOException e) {
            System.err.println("IOException:: Probably I/O problem.");
        }
    }

}
