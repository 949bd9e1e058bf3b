/*
 * Modifies the scores so that the documents of the desired answer A rank above the other documents
 * of the current answer Sq, minimising the sum of the squared modifications (QP), and moves the
 * document vectors along the query so that their cosine with it becomes the modified score.
 */
package mitos.uis.sourceAd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import mitos.queryEvaluator.similarity.CosSimilarity;

public class SAdUnorderedQPReduction extends SAdReduction {

    public SAdUnorderedQPReduction(HashSet<Integer> A, HashSet<Integer> Sq,
            HashMap<Integer, Float> SqDocIDToScore, HashMap<Integer, TreeMap<Integer, Float>> docIDToVector,
            TreeMap<Integer, Float> q, CosSimilarity similarity) {
        super(A, Sq, SqDocIDToScore, docIDToVector, q, similarity, true);
    }

    /**
     * For each document with a modification and a vector, a copy of its vector moved along q so
     * that its cosine with q becomes its score plus the modification.
     */
    public HashMap<Integer, TreeMap<Integer, Float>> vectorsToUpdate() {
        HashMap<Integer, TreeMap<Integer, Float>> updated = new HashMap<Integer, TreeMap<Integer, Float>>();
        for (Map.Entry<Integer, Double> modification : computeSimilarityModifications().entrySet()) {
            Integer doc = modification.getKey();
            TreeMap<Integer, Float> v = docIDToVector.get(doc);
            if (modification.getValue() == 0 || v == null) {
                continue;
            }
            double target = SqDocIDToScore.get(doc) + modification.getValue();
            double normV = CosSimilarity.norm(v);
            double a = similarity.computeSimilarity(v, q) * normV;
            double lambda = target * Math.sqrt((normV * normV - a * a) / (1 - target * target)) - a;
            double normQ = CosSimilarity.norm(q);
            TreeMap<Integer, Float> moved = new TreeMap<Integer, Float>(v);
            for (Map.Entry<Integer, Float> term : q.entrySet()) {
                float step = (float) (lambda * term.getValue() / normQ);
                Float weight = moved.get(term.getKey());
                moved.put(term.getKey(), (weight == null) ? step : weight + step);
            }
            updated.put(doc, moved);
        }
        return updated;
    }
}
