/*
 * Stems a word by successor variety: for each prefix of the word it records the outgoing-edge
 * count of the vocabulary trie node that prefix leads to, then cuts the word at the last prefix
 * where that count rises. computeSVTable must run before peakplateauMethod, which only reads the
 * SVTable the first one fills. Stem chains the two on a fresh instance.
 */
package mitos.stemmer.successorVariety;

import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;

import mitos.stemmer.trie.Trie;
import mitos.stemmer.trie.TrieNode;

public class SuccessorVariety {

    
    public static Vocabulary vocabulary;
    
    
    /**
     * Maps each prefix to its count. A prefix sorts before every longer prefix that extends it, so
     * iteration runs shortest prefix first, and peakplateauMethod relies on that for its
     * positions.
     */
    private TreeMap <String, Integer> SVTable;
    
        
    private TreeMap computeSVTable(String word) throws IOException {
    	// The vocabulary is recreated and reloaded on every call, and the result is kept in the
    	// static field.
    	this.vocabulary = new Vocabulary();
    	this.SVTable = new TreeMap();
        boolean endOfString = false;
        this.vocabulary.loadVocabulary();
        
        // If vocabulary is loaded properly
        if (this.vocabulary.getLoaded()){
            Trie trie = this.vocabulary.getTrie();
            // Node is a reference to trie's root 
            TrieNode node = trie.getRoot();
            
            String prefix = "";
            for (int i=0; i < word.length(); i++){
                char letter = word.charAt(i);
                prefix+=letter;
                // Once a letter has no edge in the trie, every longer prefix gets 0 without
                // touching the trie again.
                if (endOfString){
                    this.SVTable.put(prefix, 0);
                    continue;
                }

                // If current node has an outgoing pointer for "letter"
                if (node.HasPointerTo(letter)){

                    // New current node is this node
                    node=node.GetPointerTo(letter);
                    this.SVTable.put(prefix, node.GetOutgoingEdges());
                    
                }
                else {
                    // Items of SVTable after "prefix" will have zero value
                    this.SVTable.put(prefix, 0);
                    endOfString = true;
                }
            }
        }
        // Return SV Table
        return this.SVTable;
    }

    
    /* Implementation of peakplateau method */
    private String peakplateauMethod(){
    // Finds the last position whose count is higher than the one before it. For counts 5, 2, 3, 1,
    // pos ends at 2, so the three-letter prefix is returned.
    Iterator SVIterator = this.SVTable.values().iterator();

        int prev = -1;
        int sv = -1;
        int pos = -1;
        int i = 0;
        while(SVIterator.hasNext()){
            sv = ((Integer) SVIterator.next());

            // If current SV count is greater than previous SV count
            // remember this position
            if ((prev!=-1) && (sv>prev))
                pos = i;

            // Remember current SV count
            prev = sv;
            i++;
        }

        // An empty word leaves the table empty, and its stem is the empty word
        if(this.SVTable.isEmpty())
            return "";

        // If no position has been found
        // (i.e., SV count doesn't increase throughout the string)
        // return the whole word
        if(pos==-1)
            return (String)this.SVTable.keySet().toArray()[this.SVTable.keySet().size()-1];

        // Otherwise, return the prefix ending at pos as the stemmed word
        return (String)this.SVTable.keySet().toArray()[pos];
        
    }

    /* Static "Stem" function that calls other member functions and implements the algorithm */

    public static String Stem(String word) throws IOException {
        SuccessorVariety variety = new SuccessorVariety();
        
        // Compute SV Table for 'word'
        variety.computeSVTable(word);

        // peakplateauMethod only reads SVTable, so the second call returns the same string that
        // was printed.
        System.out.println(variety.peakplateauMethod());
        return variety.peakplateauMethod();
    }

    
    public static void main(String args[]) throws IOException{
        System.out.println(Stem("υγειονόμος"));
    }
}
