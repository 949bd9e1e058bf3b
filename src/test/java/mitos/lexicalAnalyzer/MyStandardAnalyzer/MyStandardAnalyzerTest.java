/*
 * Tokenizes mixed Greek and English text with MyStandardAnalyzer and expects the words in their
 * original case with punctuation dropped, so no lower-casing or stop-word filter runs.
 */
package mitos.lexicalAnalyzer.MyStandardAnalyzer;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.junit.Test;

public class MyStandardAnalyzerTest {

	@Test
	public void tokenizesWithoutFilters() throws Exception {
		TokenStream stream = new MyStandardAnalyzer().tokenStream("body", new StringReader("Ο Δρόμος, the Road: 2008!"));
		List<String> terms = new ArrayList<String>();
		// The loop ends when next returns null at the end of the stream.
		for (Token token = stream.next(new Token()); token != null; token = stream.next(new Token())) {
			terms.add(token.term());
		}
		// "the" stays and "2008" is a term of its own.
		assertEquals(Arrays.asList("Ο", "Δρόμος", "the", "Road", "2008"), terms);
	}
}
