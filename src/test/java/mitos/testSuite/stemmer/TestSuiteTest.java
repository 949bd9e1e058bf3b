/*
 * Runs the stemmer test suite end to end and reads back spare/repository/roots.txt, whose lines
 * hold a tab, the word, a space, a tab and its stem.
 */
package mitos.testSuite.stemmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

import mitos.stemmer.greek.GreekStemmer;

public class TestSuiteTest {

	@Test
	public void writesWordAndStemOfEverySet() throws Exception {
		// Initialize loads the Greek stemmer's data before the suite stems anything.
		GreekStemmer.Initialize();
		TestSuite suite = new TestSuite();
		suite.LoadTestSets();
		suite.ConstructRootSets();
		List<String> roots = Files.readAllLines(Paths.get("spare/repository/roots.txt"), StandardCharsets.UTF_8);
		assertEquals("\tδρόμος \tδρομ", roots.get(0));
		assertTrue(roots.contains("\tέγραψε \tγραφ"));
		// English words pass through the same file.
		assertTrue(roots.contains("\tconnections \tconnect"));
		// one blank line closes each of the four sets
		assertEquals(4, roots.stream().filter(String::isEmpty).count());
	}
}
