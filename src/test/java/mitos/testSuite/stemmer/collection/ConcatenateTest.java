/*
 * Runs a two-stage pipeline on temporary files: RepairWordCollection merges collection files into
 * blocks, and StemmingFileApplication regroups the repaired words by stem.
 */
package mitos.testSuite.stemmer.collection;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConcatenateTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes text as UTF-8 into the temporary folder and returns the file's path.
	 */
	private String write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void mergesCollectionsThenGroupsByStem() throws Exception {
		// A line starting with '%' is a comment, and a blank line closes a block.
		String first = write("first.txt", "% comment\nδρόμος\nδρόμου\n\nγράφω\n");
		// The trailing space, the doubled blank line and the missing final newline must not change
		// the result.
		String second = write("second.txt", "δρόμου \nδρόμοι\n\n\nγράφει");

		RepairWordCollection repair = new RepairWordCollection();
		repair.repairCollection(new String[] { first, second });
		String repaired = new File(folder.getRoot(), "repairedCollection.txt").getPath();
		repair.toFile(repaired);
		// δρόμου appears in both files: it counts as one duplicate and joins its two blocks,
		// leaving 5 distinct words in 3 blocks.
		assertEquals(3, repair.getBlockNo());
		assertEquals(1, repair.getDublications());
		assertEquals(5, repair.getWordsNo());
		// The merged block comes out sorted, and every block ends with a blank line.
		assertEquals("δρόμοι\nδρόμος\nδρόμου\n\nγράφω\n\nγράφει\n\n", read(repaired));

		StemmingFileApplication stemming = new StemmingFileApplication(new String[] { repaired });
		stemming.createCollectionFile();
		String stemmed = new File(folder.getRoot(), "stemmedWords.txt").getPath();
		stemming.toFile(stemmed);
		assertEquals(2, stemming.getBlockNo());
		assertEquals(5, stemming.getWordsNo());
		// γράφω and γράφει now share a stem, so their two blocks become one.
		assertEquals("γράφω\nγράφει\n\nδρόμοι\nδρόμος\nδρόμου\n\n", read(stemmed));
	}
}
