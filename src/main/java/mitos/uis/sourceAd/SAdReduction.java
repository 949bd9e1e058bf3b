/*
 * Common part of the score modification reductions: finds a modification d of the score of each
 * document of the desired answer A and of the current answer Sq such that, with the modified
 * scores, every document of A scores at least MARGIN above every document of Sq that is not in A,
 * and every modified score stays within [0, 1]. The subclasses choose the objective, the sum of
 * |d| (LP) or of d squared (QP), and may add constraints.
 */
package mitos.uis.sourceAd;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Variable;

import mitos.queryEvaluator.similarity.CosSimilarity;

public abstract class SAdReduction {

    /** The least difference between a document that must rank higher and one below it */
    protected static final double MARGIN = 0.01;

    protected Collection<Integer> A;
    protected Collection<Integer> Sq;
    protected HashMap<Integer, Float> SqDocIDToScore;
    protected HashMap<Integer, TreeMap<Integer, Float>> docIDToVector;
    protected TreeMap<Integer, Float> q;
    protected CosSimilarity similarity;
    private boolean quadratic;

    protected SAdReduction(Collection<Integer> A, Collection<Integer> Sq,
            HashMap<Integer, Float> SqDocIDToScore, HashMap<Integer, TreeMap<Integer, Float>> docIDToVector,
            TreeMap<Integer, Float> q, CosSimilarity similarity, boolean quadratic) {
        this.A = A;
        this.Sq = Sq;
        this.SqDocIDToScore = SqDocIDToScore;
        this.docIDToVector = docIDToVector;
        this.q = q;
        this.similarity = similarity;
        this.quadratic = quadratic;
    }

    /** Requires the modified score of upper to be at least MARGIN above that of lower. */
    protected void addAbove(ExpressionsBasedModel model, HashMap<Integer, Variable> d, Integer upper, Integer lower) {
        model.addExpression().lower(MARGIN - SqDocIDToScore.get(upper) + SqDocIDToScore.get(lower))
                .set(d.get(upper), 1).set(d.get(lower), -1);
    }

    /** Adds the constraints that the modified scores must meet. */
    protected void addConstraints(ExpressionsBasedModel model, HashMap<Integer, Variable> d) {
        for (Integer upper : A) {
            for (Integer lower : Sq) {
                if (!A.contains(lower)) {
                    addAbove(model, d, upper, lower);
                }
            }
        }
    }

    /** Document id to the modification of its score, for every document of A and Sq. */
    public HashMap<Integer, Double> computeSimilarityModifications() {
        ExpressionsBasedModel model = new ExpressionsBasedModel();
        HashMap<Integer, Variable> d = new HashMap<Integer, Variable>();
        TreeSet<Integer> docs = new TreeSet<Integer>(A);
        docs.addAll(Sq);
        for (Integer doc : docs) {
            double score = SqDocIDToScore.get(doc);
            Variable modification = model.addVariable().lower(-score).upper(1 - score);
            d.put(doc, modification);
            if (quadratic) {
                model.addExpression().set(modification, modification, 1).weight(1);
            } else {
                // |d| = plus + minus, with d = plus - minus
                Variable plus = model.addVariable().lower(0).weight(1);
                Variable minus = model.addVariable().lower(0).weight(1);
                model.addExpression().level(0).set(modification, 1).set(plus, -1).set(minus, 1);
            }
        }
        addConstraints(model, d);
        model.minimise();

        HashMap<Integer, Double> modifications = new HashMap<Integer, Double>();
        for (Integer doc : docs) {
            BigDecimal value = d.get(doc).getValue();
            modifications.put(doc, value.doubleValue());
        }
        return modifications;
    }
}
