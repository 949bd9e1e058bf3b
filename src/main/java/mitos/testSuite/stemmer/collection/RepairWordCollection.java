/*
 * Merges word blocks from several files into one map from word to block id, where a block is a run
 * of lines ended by a blank line. repairCollection passes each block it reads to insertIntoMap,
 * which uses intersection to decide whether the block joins an earlier one or gets a new id.
 * toFile then writes the merged blocks grouped by id. The counters blockNo and dublications track
 * new blocks and merges as this happens.
 */
package mitos.testSuite.stemmer.collection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class RepairWordCollection {


    private TreeMap <String, Integer> words;
    
    // The ID of the block that the words being inserted intersect with
    private int blockID;

    // The counter of non-duplicate blocks
    // (it will always be one value greater than the number of blocks, 
    // since the IDs start counting from 1)
    private int blockNo = 1;

    /**
     * Counts blocks merged into an earlier one, not individual shared words.
     */
    private int dublications = 0;

    /* Constructor*/
    public RepairWordCollection(){
        this.words = new TreeMap();
    }

    /* To find if two sets intersect */
    private boolean intersection (TreeMap set1, Set set2){
        // Stops at the first shared word, taken in set2's iteration order, and records that word's
        // block id as the merge target.
        Iterator iter = set2.iterator();

        String elem;
        while(iter.hasNext()){
            elem = (String)iter.next();

            if(set1.keySet().contains(elem)){
                this.blockID = (Integer)set1.get(elem);
                this.dublications++;
                return true;
            }
        }
        return false;
    }

    /**
     * For example, blocks {a,b}, {c}, {b,d} give a=1, b=1, c=2, d=1, with blockNo 3 and one
     * duplication.
     */
    private void insertIntoMap(Set <String> tempSet){
        // If tempSet intersects with at least one of the previous blocks
        if(this.intersection(this.words,tempSet)){
            // Every word of the new block is set to blockID, so a word that already belonged to a
            // different block moves here, while the rest of that block keeps its old id.
            Iterator<String> it = tempSet.iterator();
            while(it.hasNext()){
                String elem = it.next();
                // Insert it into the intersecting block
                    this.words.put(elem, this.blockID);
                }
            }

        // If it doesn't then create a new block
        else {
            Iterator <String> it = tempSet.iterator();
            while(it.hasNext()){
                this.words.put(it.next(), this.blockNo);
            }
            // Callers pass only sets that hold words, so each call here adds one block.
            this.blockNo++;
        }
    }
    

    public TreeMap repairCollection (String[] files) throws IOException{
        Set <String> tempSet = null;
        BufferedReader reader;
        boolean eof = false;

        // Read each block into a set and check if it intersects with the
        // words read so far. If it does, merge it into that block.
        for(int i=0; i<files.length; i++){
            reader = new BufferedReader(new FileReader(files[i]));
            tempSet = new TreeSet();
            eof = false;

            String line = reader.readLine();
            while(line!=null){
                // After trimming, whitespace-only lines count as block separators.
                line = line.trim(); // remove possible spaces at the end of the string

                // If at the end of a block
                if(line.isEmpty()){
                    // eof tells whether the current block holds words not yet inserted, so a last
                    // block with no blank line after it is still inserted below.
                    eof = false;

                    // Insert the previous set into the map, unless no word line came before this one
                    if (!tempSet.isEmpty())
                        this.insertIntoMap(tempSet);

                    // Create a new set for the new block
                    tempSet = new TreeSet();
                    
                }
                // If the line is not a comment line
                else if ((!line.startsWith("%")) && (!line.startsWith("//"))){
                    tempSet.add(line);
                    eof = true;
                }

                // Read the next line
                line = reader.readLine();
            }

            // If the last block has not been inserted yet
            if(eof)
                this.insertIntoMap(tempSet);
            
            reader.close();
        }
        
        return this.words;
    }

    // Add the concatenated words collection
    public void toFile (String fileName) throws IOException{        
        int id;
        String word;
        // The file is opened in append mode, so output adds to whatever the file already holds.
        BufferedWriter wr = new BufferedWriter (new FileWriter(fileName,true));


        // Sort the values of this.words (i.e., the blocks' ids)
        Set <Integer> set = new TreeSet(this.words.values());

        // Print the words block by block in the order of the ids
        Iterator iter = set.iterator();
        
        while(iter.hasNext()){
            id= ((Integer)iter.next()).intValue();
            // Each id rescans the whole key set, so words come out alphabetically within each
            // block.
            Iterator keys = this.words.keySet().iterator();
            // For each element that must be inserted into the same set
            while(keys.hasNext()){
                word = (String)keys.next();
                if(this.words.get(word) == id){
                    wr.write(word);
                    wr.write("\n");
                }
            }
            // Write an empty line between the blocks (for readability)
            wr.write("\n");
        }
        
        wr.close();
    }


    public int getBlockNo(){
        // The number of words' blocks must always be one value less than this.blockNo since
        // this value is initialised in 1
        return (this.blockNo-1);
    }

    public int getDublications(){
        return this.dublications;
    }
    
    public int getWordsNo(){
        return this.words.size();
    }

    public TreeMap getRepairedWords(){
        return this.words;
    }
}
