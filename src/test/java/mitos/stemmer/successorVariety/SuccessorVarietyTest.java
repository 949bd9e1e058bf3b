package mitos.stemmer.successorVariety;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SuccessorVarietyTest {

	@Test
	public void cutsAtTheLastRiseOfTheSuccessorVariety() throws Exception {
		assertEquals("υγειονόμ", SuccessorVariety.Stem("υγειονόμος"));
		// a letter that the vocabulary lacks ends the trie walk
		assertEquals("δρόμο", SuccessorVariety.Stem("δρόμοςχ"));
	}
}
