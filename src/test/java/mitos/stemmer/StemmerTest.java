package mitos.stemmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import mitos.stemmer.greek.GreekStemmer;

public class StemmerTest {

	@BeforeClass
	public static void initialize() {
		GreekStemmer.Initialize();
	}

	@Test
	public void stemsEachLanguageWithItsStemmer() {
		for (String form : new String[] { "δρόμος", "δρόμου", "δρόμο", "δρόμοι", "δρόμων", " ΔΡΌΜΟΥΣ " }) {
			assertEquals(form, "δρομ", Stemmer.Stem(form));
		}
		for (String form : new String[] { "γράφω", "γράφεις", "γράφει", "γράφουμε", "γράφετε", "γράφουν" }) {
			assertEquals(form, "γραφ", Stemmer.Stem(form));
		}
		assertEquals("run", Stemmer.Stem("Running"));
		assertEquals("connect", Stemmer.Stem("connections"));
		assertEquals("привет", Stemmer.Stem("Привет"));
		assertEquals("", Stemmer.Stem("  "));
	}

	@Test
	public void greekStemmerRules() {
		GreekStemmer stemmer = GreekStemmer.Singleton();
		// indeclinable: returned as it is
		assertEquals("πολύ", stemmer.Stem("πολύ"));
		// irregular form
		assertEquals("λεγ", stemmer.Stem("είπα"));
		// verb ending with a replacement, then the augment or a longer prefix removed
		assertEquals("γραφ", stemmer.Stem("έγραψα"));
		assertEquals("γραφ", stemmer.Stem("ξαναγράφω"));
		// noun ending: no prefix is removed
		assertEquals("ελπιδ", stemmer.Stem("ελπίδες"));
		// at least two letters stay, of the ending and of the prefix
		assertEquals("νους", stemmer.Stem("νους"));
		assertEquals("εχ", stemmer.Stem("έχω"));
	}

	@Test
	public void logsEachStemmedWord() throws Exception {
		GreekStemmer.Singleton().Stem("δρόμων");
		List<String> log = Files.readAllLines(Paths.get("spare/repository/stemmer.log"), StandardCharsets.UTF_8);
		String last = log.get(log.size() - 1);
		assertTrue(last, last.contains("INFO") && last.endsWith("δρόμων -> δρομ"));
	}
}
