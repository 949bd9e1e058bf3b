/*
 * The tokenizer that MyStandardAnalyzer wraps around its reader: Lucene's StandardTokenizer.
 */
package mitos.lexicalAnalyzer.MyStandardAnalyzer;

import java.io.Reader;

import org.apache.lucene.analysis.standard.StandardTokenizer;

public class MyStandardTokenizer extends StandardTokenizer {

	public MyStandardTokenizer(Reader input) {
		super(input);
	}
}
