/*
 * Lazily created single instance that passes each word through one shared PorterStemmer and
 * returns the stemmed text.
 */
package mitos.stemmer.english;

/**
 * Singleton
 *
 */
public class EnglishStemmer {

	/**
	 * PorterStemmer stemmer for english language 
	 */
	private PorterStemmer m_PorterStemmer = new PorterStemmer();
	
	private static EnglishStemmer m_englishStemmer = null;
	
	private EnglishStemmer()
	{
		
	}
	
	public static EnglishStemmer Singleton()
	{
		return m_englishStemmer ==  null? m_englishStemmer = new EnglishStemmer(): m_englishStemmer;
	}
	
	public String Stem( String word )
	{
		// The shared stemmer is filled, stemmed, then read in that order, so calls to Stem must
		// not interleave.
		m_PorterStemmer.add( word.toCharArray() , word.length() );
		m_PorterStemmer.stem();
		
		return m_PorterStemmer.toString();
	}
}
