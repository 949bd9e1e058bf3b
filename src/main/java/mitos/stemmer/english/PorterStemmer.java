/*
 * The Porter stemmer of lucene-snowball, filled from a character buffer and read back as a string.
 */
package mitos.stemmer.english;

public class PorterStemmer extends org.tartarus.snowball.ext.PorterStemmer {

	/** Sets the first wLen characters of w as the word to stem. */
	public void add( char[] w , int wLen )
	{
		setCurrent( new String( w , 0 , wLen ) );
	}

	/** The word as the last call to stem left it. */
	@Override
	public String toString()
	{
		return getCurrent();
	}
}
