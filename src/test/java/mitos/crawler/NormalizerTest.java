/*
 * Each normalization step must change only its own part of a URL, including at the edges of dot
 * segments and non-ASCII paths.
 */
package mitos.crawler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NormalizerTest {

	private final Normalizer normalizer = new Normalizer();

	@Test
	public void stepsLeaveTheRestOfTheUrl() {
		assertEquals("http://www.example.com/Path/A.html?Q=B", normalizer.ToLowerCase("HTTP://WWW.Example.COM/Path/A.html?Q=B"));
		// Only a trailing ":80" counts as the default port, so 8080 stays.
		assertEquals("http://www.example.com:8080/a", normalizer.RemovingDefaultPort("http://www.example.com:8080/a"));
		assertEquals("http://www.example.com/a?x=1&y=2&z=3#top", normalizer.SortingVariables("http://www.example.com/a?z=3&x=1&y=2#top"));
	}

	@Test
	public void removeDotsAboveTheRootAndAtTheEnd() {
		// Segments "", a, .., .., b: the first .. empties the path and the second finds no '/', so
		// the cut stays at 0, the root.
		assertEquals("http://www.example.com/b", normalizer.RemoveDots("http://www.example.com/a/../../b"));
		// pathEnd stops at '?', so the query's .. is left alone; a final .. leaves a trailing
		// slash.
		assertEquals("http://www.example.com/a/?q=../x", normalizer.RemoveDots("http://www.example.com/a/b/..?q=../x"));
	}

	@Test
	public void reservedCharsEncodesUtf8() {
		// Each Greek letter yields two UTF-8 escapes and the space yields %20, while '/' stays.
		assertEquals("http://www.example.com/%CE%B4%CF%81%CF%8C%CE%BC%CE%BF%CF%82%20a/", normalizer.ReservedChars("http://www.example.com/δρόμος a/"));
	}
}
