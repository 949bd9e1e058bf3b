/*
 * A node of the vocabulary trie: one pointer to a child node for each letter that follows the
 * prefix this node stands for.
 */
package mitos.stemmer.trie;

import java.util.TreeMap;

public class TrieNode {

	private TreeMap<Character, TrieNode> pointers = new TreeMap<Character, TrieNode>();

	public boolean HasPointerTo( char letter )
	{
		return pointers.containsKey( letter );
	}

	public TrieNode GetPointerTo( char letter )
	{
		return pointers.get( letter );
	}

	/** The number of distinct letters that follow this node's prefix. */
	public int GetOutgoingEdges()
	{
		return pointers.size();
	}

	/** Returns the child for letter, adding it first when there is none. */
	TrieNode AddPointerTo( char letter )
	{
		TrieNode child = pointers.get( letter );
		if( child == null ){
			child = new TrieNode();
			pointers.put( letter , child );
		}
		return child;
	}
}
