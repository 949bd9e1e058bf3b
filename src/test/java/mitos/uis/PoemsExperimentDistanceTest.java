/*
 * Checks PoemsExperiment.countDistance on a list of document ids that grows between calls, with
 * the flag off and on.
 */
package mitos.uis;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PoemsExperimentDistanceTest {

	@Test
	public void distanceBetweenTheDocumentsOfEachPair() {
		PoemsExperiment experiment = new PoemsExperiment();
		ArrayList<Integer> ids = new ArrayList<Integer>(Arrays.asList(4, 6, 5, 2, 9));
		// Each added id raises the unflagged result by one, from 1.0 to 2.0 to 3.0; the flag turns
		// the seven-id value 3.0 into 1.0, and the list 1, 2, 5 gives 0.
		assertEquals(1.0, experiment.countDistance(ids, false), 0);
		ids.add(3);
		assertEquals(2.0, experiment.countDistance(ids, false), 0);
		ids.add(0, 7);
		assertEquals(3.0, experiment.countDistance(ids, false), 0);
		assertEquals(1.0, experiment.countDistance(ids, true), 1e-9);
		assertEquals(0.0, experiment.countDistance(new ArrayList<Integer>(Arrays.asList(1, 2, 5)), true), 0);
	}
}
