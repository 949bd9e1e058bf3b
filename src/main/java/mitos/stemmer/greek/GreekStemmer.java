/*
 * Rule-based stemmer for Greek words, created once by Initialize from the data files of the
 * repository: endings with their replacements, verb prefixes, irregular forms and indeclinable
 * words. Accents and diaeresis are removed first, because the data files hold unaccented forms.
 * Every stemmed word is logged through log4j as "word -> stem".
 */
package mitos.stemmer.greek;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import mitos.resources.Resources;

/**
 * Singleton
 *
 */
public class GreekStemmer {

	private static final Logger logger = Logger.getLogger( GreekStemmer.class );

	private static GreekStemmer m_greekStemmer = null;

	/** Ending to remove, mapped to that ending, its replacement and whether it is a verb ending */
	private HashMap<String, EndingValues> endings = new HashMap<String, EndingValues>( Resources.HASHINITSIZE );

	/** Length of the longest ending */
	private int maxEnding = 0;

	/** Prefixes removed from verb forms, longest first */
	private ArrayList<String> prefixes = new ArrayList<String>();

	/** Irregular form mapped to its stem */
	private HashMap<String, String> irregulars = new HashMap<String, String>();

	/** Indeclinable words */
	private HashSet<String> aklita = new HashSet<String>();

	private GreekStemmer() throws IOException
	{
		for( String[] line : readLines( Resources.ENDINGS ) ){
			String lastend = line[1].equals( "-" ) ? "" : line[1];
			endings.put( line[0] , new EndingValues( line[0] , lastend , line[2].equals( "v" ) ) );
			maxEnding = Math.max( maxEnding , line[0].length() );
		}
		for( String[] line : readLines( Resources.PREFIXES ) ){
			prefixes.add( line[0] );
		}
		prefixes.sort( ( a , b ) -> b.length() - a.length() );
		for( String[] line : readLines( Resources.IRREGULAR ) ){
			irregulars.put( line[0] , line[1] );
		}
		for( String[] line : readLines( Resources.AKLITA ) ){
			aklita.add( line[0] );
		}
	}

	/** The non-blank lines of a data file, each split at white space. */
	private static ArrayList<String[]> readLines( String fileName ) throws IOException
	{
		ArrayList<String[]> lines = new ArrayList<String[]>();
		BufferedReader in = new BufferedReader( new FileReader( fileName ) );
		for( String line = in.readLine() ; line != null ; line = in.readLine() ){
			line = line.trim();
			if( !line.isEmpty() ){
				lines.add( line.split( "\\s+" ) );
			}
		}
		in.close();
		return lines;
	}

	/**
	 * Configures the stemmer's log and (re)loads the data files.
	 */
	public static void Initialize()
	{
		PropertyConfigurator.configure( Resources.STEMMERLOG );
		try {
			m_greekStemmer = new GreekStemmer();
		} catch ( IOException e ) {
			throw new UncheckedIOException( e );
		}
	}

	public static GreekStemmer Singleton()
	{
		if( m_greekStemmer == null ){
			Initialize();
		}
		return m_greekStemmer;
	}

	/**
	 * Stems a trimmed, lower-cased Greek word.
	 */
	public String Stem( String word )
	{
		String w = Normalizer.normalize( word , Normalizer.Form.NFD ).replaceAll( "\\p{M}" , "" );
		String stem;

		if( aklita.contains( w ) ){
			stem = word;
		}
		else if( irregulars.containsKey( w ) ){
			stem = irregulars.get( w );
		}
		else{
			stem = w;
			// The longest ending that leaves at least two letters
			for( int len = Math.min( maxEnding , w.length() - 2 ) ; len > 0 ; len-- ){
				EndingValues ending = endings.get( w.substring( w.length() - len ) );
				if( ending != null ){
					stem = w.substring( 0 , w.length() - len ) + ending.getLastEnd();
					if( ending.getIsVerb() ){
						stem = removePrefix( stem );
					}
					break;
				}
			}
		}

		logger.info( word + " -> " + stem );
		return stem;
	}

	/** Removes the longest listed prefix of a verb stem that leaves at least two letters. */
	private String removePrefix( String stem )
	{
		for( String prefix : prefixes ){
			if( stem.startsWith( prefix ) && stem.length() - prefix.length() >= 2 ){
				return stem.substring( prefix.length() );
			}
		}
		return stem;
	}
}
