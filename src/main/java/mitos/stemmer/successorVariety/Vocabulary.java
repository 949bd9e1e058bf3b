/*
 * The vocabulary of the successor variety stemmer: the words of spare/repository/vocabulary.txt,
 * one a line, loaded into a trie.
 */
package mitos.stemmer.successorVariety;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import mitos.resources.Resources;
import mitos.stemmer.trie.Trie;

public class Vocabulary {

	private Trie trie = new Trie();

	private boolean loaded = false;

	public void loadVocabulary() throws IOException
	{
		BufferedReader in = new BufferedReader( new FileReader( Resources.REPOSITORY + "vocabulary.txt" ) );
		for( String word = in.readLine() ; word != null ; word = in.readLine() ){
			word = word.trim();
			if( !word.isEmpty() ){
				trie.AddWord( word );
			}
		}
		in.close();
		loaded = true;
	}

	public boolean getLoaded()
	{
		return loaded;
	}

	public Trie getTrie()
	{
		return trie;
	}
}
