/*
 * Measures on result lists of an experiment whose documents come in pairs: 2k and 2k+1.
 */
package mitos.uis;

import java.util.ArrayList;
import java.util.HashSet;

public class PoemsExperiment {

    /**
     * Each even id of the list, in list order, followed by its partner; odd ids add nothing.
     */
    public ArrayList<Integer> getDesiredAnswerSet(ArrayList<Integer> ids) {
        ArrayList<Integer> A = new ArrayList<Integer>();
        for (Integer id : ids) {
            if (id % 2 == 0) {
                A.add(id);
                A.add(id + 1);
            }
        }
        return A;
    }

    /**
     * The number of pairs whose two ids stand next to each other in the list; with flag, divided
     * by the number of distinct pairs that the list's ids belong to.
     */
    public double countValidPairs(ArrayList<Integer> ids, boolean flag) {
        int valid = 0;
        HashSet<Integer> pairs = new HashSet<Integer>();
        for (int i = 0; i < ids.size(); i++) {
            pairs.add(ids.get(i) / 2);
            if (i + 1 < ids.size() && (ids.get(i) ^ 1) == ids.get(i + 1)) {
                valid++;
            }
        }
        return flag ? (double) valid / pairs.size() : valid;
    }

    /**
     * For each pair whose two ids are both in the list, the number of ids between them: their sum,
     * or with flag their mean (0 when no pair is complete).
     */
    public double countDistance(ArrayList<Integer> ids, boolean flag) {
        double sum = 0;
        int complete = 0;
        for (int i = 0; i < ids.size(); i++) {
            int partner = (ids.get(i) % 2 == 0) ? ids.indexOf(ids.get(i) + 1) : -1;
            if (partner >= 0) {
                sum += Math.abs(partner - i) - 1;
                complete++;
            }
        }
        if (!flag) {
            return sum;
        }
        return (complete == 0) ? 0 : sum / complete;
    }
}
