/*
 * Tests the reductions that compute a score change d per document: unordered LP and QP variants,
 * an ordered QP variant, and rebuilding vectors to match. Helpers build scores keyed from 1 and
 * add d to a score. They also check that modified scores stay in [0, 1] and that each document of
 * A beats each other document of Sq by at least SAdReduction.MARGIN. Another helper sums |d| to a
 * power so the two objectives can be compared. The last test checks that cosine similarity of the
 * rebuilt vectors against the query gives back the modified scores.
 */
package mitos.uis.sourceAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import mitos.queryEvaluator.similarity.CosSimilarity;

public class SAdReductionTest {

	private static final double EPSILON = 1e-6;

	/**
	 * Keys start at 1, so scores(0.9f, 0.8f) gives {1=0.9, 2=0.8}.
	 */
	private static HashMap<Integer, Float> scores(float... values) {
		HashMap<Integer, Float> scores = new HashMap<Integer, Float>();
		for (int i = 0; i < values.length; i++) {
			scores.put(i + 1, values[i]);
		}
		return scores;
	}

	private static double modified(HashMap<Integer, Float> scores, HashMap<Integer, Double> d, Integer doc) {
		// Unboxing throws NullPointerException if doc is missing from either map.
		return scores.get(doc) + d.get(doc);
	}

	/** Every document of A at least the margin above every other document of Sq, all within [0, 1]. */
	private static void assertConstraints(Collection<Integer> A, Collection<Integer> Sq, HashMap<Integer, Float> scores,
			HashMap<Integer, Double> d) {
		// Only documents that have a change in d are range-checked.
		for (Integer doc : d.keySet()) {
			double score = modified(scores, d, doc);
			// EPSILON lets solver rounding at the bounds 0 and 1 pass.
			assertTrue(score > -EPSILON && score < 1 + EPSILON);
		}
		for (Integer upper : A) {
			for (Integer lower : Sq) {
				// Pairs inside A are skipped, since the unordered constraint only separates A from
				// the rest of Sq.
				if (!A.contains(lower)) {
					assertTrue(modified(scores, d, upper) - modified(scores, d, lower) >= SAdReduction.MARGIN - EPSILON);
				}
			}
		}
	}

	/**
	 * Power 1 gives the L1 norm of d and power 2 its squared L2 norm, the quantities each solver
	 * minimises.
	 */
	private static double sum(HashMap<Integer, Double> d, int power) {
		double sum = 0;
		for (double value : d.values()) {
			sum += Math.pow(Math.abs(value), power);
		}
		return sum;
	}

	@Test
	public void unorderedReductionsMeetTheConstraintsAtTheirOptimum() {
		// Docs 2 and 4, at 0.8 and 0.6, must end up a margin below docs 5 and 6, at 0.5 and 0.4,
		// so some changes must be nonzero.
		HashMap<Integer, Float> scores = scores(0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f);
		HashSet<Integer> A = new HashSet<Integer>(Arrays.asList(5, 1, 6, 3));
		HashSet<Integer> Sq = new HashSet<Integer>(Arrays.asList(1, 2, 3, 4));
		HashMap<Integer, TreeMap<Integer, Float>> vectors = new HashMap<Integer, TreeMap<Integer, Float>>();

		HashMap<Integer, Double> lp = new SAdUnorderedLPReduction(A, Sq, scores, vectors, null, null).computeSimilarityModifications();
		HashMap<Integer, Double> qp = new SAdUnorderedQPReduction(A, Sq, scores, vectors, null, null).computeSimilarityModifications();
		// d covers every document in the union of A and Sq.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6)), lp.keySet());
		assertEquals(lp.keySet(), qp.keySet());
		assertConstraints(A, Sq, scores, lp);
		assertConstraints(A, Sq, scores, qp);
		// the LP's sum of |d| is least, the QP's sum of d squared is less than the LP's
		assertTrue(sum(lp, 1) <= sum(qp, 1) + EPSILON);
		// The strict 1e-3 gap needs the QP to spread the change so that its squared sum is clearly
		// smaller.
		assertTrue(sum(qp, 2) < sum(lp, 2) - 1e-3);
	}

	@Test
	public void orderedReductionKeepsTheOrderOfA() {
		// A's order 1, 2, 3, 5, 4 has scores 0.5, 0.8, 0.7, 0.9, 0.6, not descending, so the
		// reduction has to reorder them.
		HashMap<Integer, Float> scores = scores(0.5f, 0.8f, 0.7f, 0.6f, 0.9f);
		ArrayList<Integer> A = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 5, 4));
		ArrayList<Integer> Sq = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6));
		// Doc 6 is in Sq but not in A, so its top score of 1.0 must drop below all of A.
		scores.put(6, 1.0f);
		HashMap<Integer, Double> d = new SAdOrderedQPReduction(A, Sq, scores, new HashMap<Integer, TreeMap<Integer, Float>>(), null, null)
				.computeSimilarityModifications();
		assertConstraints(A, Sq, scores, d);
		// Each consecutive pair in A must be a margin apart, not just A against the rest.
		for (int i = 0; i + 1 < A.size(); i++) {
			assertTrue(modified(scores, d, A.get(i)) - modified(scores, d, A.get(i + 1)) >= SAdReduction.MARGIN - EPSILON);
		}
	}

	@Test
	public void updatedVectorsTakeTheModifiedScores() {
		CosSimilarity similarity = new CosSimilarity();
		// Against this query, doc 1 scores 1/(√2·√2) = 0.5 and doc 2 scores 1/(√2·√1.04) ≈ 0.69,
		// so doc 1 starts lower and must be lifted above doc 2.
		TreeMap<Integer, Float> q = new TreeMap<Integer, Float>(Map.of(0, 1f, 1, 1f));
		HashMap<Integer, TreeMap<Integer, Float>> vectors = new HashMap<Integer, TreeMap<Integer, Float>>();
		vectors.put(1, new TreeMap<Integer, Float>(Map.of(0, 1f, 2, 1f)));
		vectors.put(2, new TreeMap<Integer, Float>(Map.of(1, 1f, 2, 0.2f)));
		HashMap<Integer, Float> scores = new HashMap<Integer, Float>();
		for (Integer doc : vectors.keySet()) {
			scores.put(doc, (float) similarity.computeSimilarity(vectors.get(doc), q));
		}
		HashSet<Integer> A = new HashSet<Integer>(Arrays.asList(1));
		HashSet<Integer> Sq = new HashSet<Integer>(Arrays.asList(1, 2));

		SAdUnorderedQPReduction reduction = new SAdUnorderedQPReduction(A, Sq, scores, vectors, q, similarity);
		HashMap<Integer, Double> d = reduction.computeSimilarityModifications();
		HashMap<Integer, TreeMap<Integer, Float>> updated = reduction.vectorsToUpdate();

		assertEquals(vectors.keySet(), updated.keySet());
		for (Integer doc : updated.keySet()) {
			// The 1e-4 tolerance allows for float vector weights.
			assertEquals(modified(scores, d, doc), similarity.computeSimilarity(updated.get(doc), q), 1e-4);
		}
		assertTrue(similarity.computeSimilarity(updated.get(1), q) > similarity.computeSimilarity(updated.get(2), q));
		// The input vector map keeps its original score of 0.5 for doc 1.
		assertEquals(0.5, similarity.computeSimilarity(vectors.get(1), q), 1e-6);
	}
}
