package mitos.testSuite.stemmer.evaluation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EvaluatorsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String collection(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void metricsOfAnOvermergedCollection() throws Exception {
		// ideal {a,b},{c}; stemmed {a,b,c}
		String ideal = collection("a\nb\n\nc\n");
		String stemmed = collection("a\nb\nc\n");
		assertEquals(0.5, new ASPDEvaluator(ideal, stemmed).evaluate(), 1e-9);
		assertEquals(2.0 / 3, new PbPEvaluator(ideal, stemmed).evaluate(), 1e-9);
		assertEquals(2.0 / 3, new BSDEvaluator(ideal, stemmed).evaluate(), 1e-9);
		PRMeasures pr = new PRMeasures(ideal, stemmed);
		assertEquals(1.0 / 3, pr.calculatePrecision(), 1e-9);
		assertEquals(1.0, pr.calculateRecall(), 1e-9);
		// the pairs are those of the ideal collection, whatever else the stemmed one holds
		assertEquals(2.0 / 3, new PbPEvaluator(ideal, collection("a\nb\nc\nd\n")).evaluate(), 1e-9);
		// c alone in both collections adds nothing; a and b each add 1
		assertEquals(2.0 / 3, new BSDEvaluator(ideal, collection("a\n\nb\n\nc\n")).evaluate(), 1e-9);
	}

	@Test
	public void recordAppendsOneLine() throws Exception {
		String ideal = collection("a\nb\n\nc\n");
		String record = collection("");
		ASPDEvaluator aspd = new ASPDEvaluator(ideal, collection("a\nb\nc\n"));
		aspd.evaluate();
		aspd.record(record);
		aspd.record(record);
		assertEquals(2, Files.readAllLines(new File(record).toPath()).size());
		assertEquals(true, Files.readAllLines(new File(record).toPath()).get(0).endsWith("ASPD metric :: [IDEAL : " + ideal
				+ "], [STEMMED : " + aspd.stemmedCollectionPath + "] :: 0.5"));
	}

	@Test
	public void wrongPathOrUnrepairedCollectionGivesMinusOne() throws Exception {
		String ideal = collection("a\nb\n\nc\n");
		String missing = new File(folder.getRoot(), "missing.txt").getPath();
		assertEquals(-1, new ASPDEvaluator(ideal, missing).evaluate(), 0);
		assertEquals(-1, new PbPEvaluator(missing, ideal).evaluate(), 0);
		assertEquals(-1, new BSDEvaluator(ideal, missing).evaluate(), 0);
		assertEquals(-1, new PRMeasures(ideal, missing).calculatePrecision(), 0);
		// a word of the ideal collection is missing from the stemmed one
		String partial = collection("a\nb\n");
		assertEquals(-1, new PbPEvaluator(ideal, partial).evaluate(), 0);
		PRMeasures firstMissing = new PRMeasures(collection("a\n\nb\nc\n"), collection("b\nc\n"));
		assertEquals(-1, firstMissing.calculatePrecision(), 0);
		assertEquals(-1, firstMissing.calculateRecall(), 0);
		// a word alone in the stemmed collection and missing from the ideal one
		assertEquals(-1, new BSDEvaluator(ideal, collection("a\nb\n\nd\n")).evaluate(), 0);
	}
}
