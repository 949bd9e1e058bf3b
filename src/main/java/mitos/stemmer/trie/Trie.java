/*
 * A letter trie over a vocabulary: every word is a path from the root, one node per letter.
 */
package mitos.stemmer.trie;

public class Trie {

	private TrieNode root = new TrieNode();

	public TrieNode getRoot()
	{
		return root;
	}

	public void AddWord( String word )
	{
		TrieNode node = root;
		for( int i = 0 ; i < word.length() ; i++ ){
			node = node.AddPointerTo( word.charAt( i ) );
		}
	}
}
