/*
 * Modifies the scores so that the documents of the desired answer A rank above the other documents
 * of the current answer Sq, minimising the sum of the absolute modifications (LP).
 */
package mitos.uis.sourceAd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

import mitos.queryEvaluator.similarity.CosSimilarity;

public class SAdUnorderedLPReduction extends SAdReduction {

    public SAdUnorderedLPReduction(HashSet<Integer> A, HashSet<Integer> Sq,
            HashMap<Integer, Float> SqDocIDToScore, HashMap<Integer, TreeMap<Integer, Float>> docIDToVector,
            TreeMap<Integer, Float> q, CosSimilarity similarity) {
        super(A, Sq, SqDocIDToScore, docIDToVector, q, similarity, false);
    }
}
