/*
 * Cosine similarity of sparse term-weight vectors (term id to weight).
 */
package mitos.queryEvaluator.similarity;

import java.util.Map;
import java.util.TreeMap;

public class CosSimilarity {

    /** The cosine of a and b; 0 when either has no weight. */
    public double computeSimilarity(TreeMap<Integer, Float> a, TreeMap<Integer, Float> b) {
        double dot = 0;
        for (Map.Entry<Integer, Float> term : a.entrySet()) {
            Float weight = b.get(term.getKey());
            if (weight != null) {
                dot += term.getValue() * weight;
            }
        }
        double norms = norm(a) * norm(b);
        return (norms == 0) ? 0 : dot / norms;
    }

    /** The Euclidean length of a vector. */
    public static double norm(Map<Integer, Float> vector) {
        double sum = 0;
        for (Float weight : vector.values()) {
            sum += weight * weight;
        }
        return Math.sqrt(sum);
    }
}
