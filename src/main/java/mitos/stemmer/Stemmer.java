/*
 * Picks a language stemmer by the first character of a trimmed, lower-cased word and returns that
 * stemmer's result. Its main method is an interactive loop that stems words typed into dialogs.
 */
package mitos.stemmer;

import javax.swing.JOptionPane;

import mitos.stemmer.english.EnglishStemmer;
import mitos.stemmer.greek.GreekStemmer;

public class Stemmer{

	private Stemmer()
	{}
	
	/**
	 * Stems a Greek or Latin word; other input is returned trimmed and lower-cased.
	 * @param string String
	 * @return String
	 */
	public static String Stem( String string )
	{	
		string = string.trim();
		string = string.toLowerCase();
		
		if( string.length() == 0 ){
			return string;
		}
		
		// Only the first character decides the language, so "αbc" goes wholly to the Greek
		// stemmer.
		char c = string.charAt(0);
		
		//Δεν έχει μπει ούτε Ελληνική ούτε Λατινική λέξη
		//επιστρέφουμε τα ίδια τα δεδομένα
		
		

		//Ελληνικός χαρακτήρας
		if( c >= 0x0370 && c <= 0x03ff )
		{	
			return GreekStemmer.Singleton().Stem( string );
		}
		//Λατινικός χαρακτήρας
		else if (  c >= 33 && c <= 126 )
		{
			// The range 33–126 is printable ASCII without the space, so words that begin with a
			// digit or with punctuation also go to the English stemmer.
			return EnglishStemmer.Singleton().Stem( string );
		}
		else{
			return string;
		}
	}
	
	public static void main( String[] args )
	{
		String w;
		
		GreekStemmer.Initialize();
		EnglishStemmer.Singleton();
		
		do	{
			w = JOptionPane.showInputDialog( "Please input a word" );
			// The dialog was cancelled
			if( w == null ){
				break;
			}
			// An empty entry is still stemmed and shown once before the loop condition ends the
			// loop.
			JOptionPane.showMessageDialog( null , Stemmer.Stem( w ) , w , JOptionPane.INFORMATION_MESSAGE );
		}while ( !w.equals( "" ) );
	} 
}
