/*
 * Lucene analyzer whose only effect is to wrap the incoming reader in a MyStandardTokenizer, with
 * no stop-word or case filter after it, and the field name is ignored. Every constructor leaves
 * the instance without state, so all of them build analyzers that behave the same.
 */
package mitos.lexicalAnalyzer.MyStandardAnalyzer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

public class MyStandardAnalyzer extends Analyzer {
	/**
	 * Two-slot array whose entries are never assigned here, so both stay null.
	 */
	public static final String[] STOP_WORDS = new String[2];
	/**
	 * Builds an analyzer with the default stop words ({@link #STOP_WORDS}).
	 */
	public MyStandardAnalyzer() {
		this(STOP_WORDS);
	}


	/**
	 * Builds an analyzer; the given stop words are not used.
	 */
	public MyStandardAnalyzer(Set stopWords) {

	}

	/**
	 * Builds an analyzer; the given stop words are not used.
	 */
	public MyStandardAnalyzer(String[] stopWords) {

	}

	/**
	 * Builds an analyzer; the given stop word file is not read.
	 */
	public MyStandardAnalyzer(File stopwords) throws IOException {

	}

	/**
	 * Builds an analyzer; the given stop word reader is not read.
	 */
	public MyStandardAnalyzer(Reader stopwords) throws IOException {

	}

	/** Constructs an unfiltered {@link MyStandardTokenizer} over the given reader. */
	public TokenStream tokenStream(String fieldName, Reader reader) {

		return new MyStandardTokenizer(reader);
	}
}
