/*
 * Modifies the scores so that the documents of the desired answer A rank above the other documents
 * of the current answer Sq and in A's order, minimising the sum of the squared modifications (QP).
 */
package mitos.uis.sourceAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Variable;

import mitos.queryEvaluator.similarity.CosSimilarity;

public class SAdOrderedQPReduction extends SAdReduction {

    public SAdOrderedQPReduction(ArrayList<Integer> A, ArrayList<Integer> Sq,
            HashMap<Integer, Float> SqDocIDToScore, HashMap<Integer, TreeMap<Integer, Float>> docIDToVector,
            TreeMap<Integer, Float> q, CosSimilarity similarity) {
        super(A, Sq, SqDocIDToScore, docIDToVector, q, similarity, true);
    }

    /** Consecutive documents of A also keep A's order. */
    @Override
    protected void addConstraints(ExpressionsBasedModel model, HashMap<Integer, Variable> d) {
        super.addConstraints(model, d);
        ArrayList<Integer> ordered = (ArrayList<Integer>) A;
        for (int i = 0; i + 1 < ordered.size(); i++) {
            addAbove(model, d, ordered.get(i), ordered.get(i + 1));
        }
    }
}
