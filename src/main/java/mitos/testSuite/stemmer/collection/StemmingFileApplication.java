/*
 * Stems every word line of the given files and groups the words by the stem they produce, then
 * appends those groups to a file as blank-line-separated blocks. createCollectionFile fills the
 * concat map and the wordsNo counter. toFile must run afterwards, since it only writes what concat
 * holds and it is the only place blockNo is counted.
 */
package mitos.testSuite.stemmer.collection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import mitos.stemmer.Stemmer;
import mitos.stemmer.greek.GreekStemmer;

/**
 * StemmingFileApplication applies stemmer, groups the words by their stem and 
 * constructs a file with blocks of all words that have the same stem.
 *
 */

public class StemmingFileApplication {


        /**
         * Maps each stem to the words that produced it, in the order they were read. The TreeMap
         * keeps stems sorted for output.
         */
        private TreeMap <String, Vector<String>> concat;
        private String[] files;
        private int blockNo = 0;
        private int wordsNo = 0;
        private final String fileName = "spare/repository/stemmerEvaluationCollection/stemmedWords.txt";
        
        /* Constructor */
        public StemmingFileApplication(String [] files){
            this.concat = new TreeMap<String, Vector<String>>();
            this.files = files;
        }

        /* Get the concatenated words collection */
        public TreeMap getConcatenatedCollection(){
            return this.concat;
        }

        
        public int getBlockNo(){
            return this.blockNo;
        }

        public int getWordsNo(){
            return this.wordsNo;
        }
        
        public void createCollectionFile(){

            BufferedReader in = null;
                        
            GreekStemmer.Initialize();                    
            
            // For each file given as input for concatenation
            for (int i=0; i<this.files.length; i++){  
                // An IOException ends reading of the current file only: it is reported and the
                // loop moves on to the next file.
                try {
                    in = new BufferedReader(new FileReader(this.files[i]));
                    
                    // Read each line, stem it and insert it into concat
                    for(String line = in.readLine(); (line != null); line = in.readLine()) {
                        // If it's a word line
                        if(!line.isEmpty() && !line.startsWith("%") && !line.startsWith("//")){
                            
                            // Stem the word of this line
                            this.wordsNo++;                                        
                            // Lines are not trimmed, so a whitespace-only line or a trailing space
                            // is stemmed as part of a word. wordsNo counts every such line,
                            // duplicates included.
                            String stemmed = Stemmer.Stem(line);

                            // If the stem in "stemmed" exists
                            if(this.concat.containsKey(stemmed)){
                                // The vector stored in the map is changed in place, so the word is
                                // already recorded once add returns.
                                Vector<String> existing = this.concat.get(stemmed);
                                existing.add(line);
                                concat.put(stemmed, this.concat.get(stemmed));
                            }                            

                            // If the stem in "stemmed" does not exist then add it as a new entry
                            else {
                                Vector<String> v = new Vector<String>();
                                v.add(line);
                                this.concat.put(stemmed, v);
                            }
                        }
                    }

                    in.close();
                }catch(IOException e){
                    System.out.println("IOException");
                }                                
            }            
            
        }

        
        public void toFile(String fileName) throws IOException{            
            // Append mode: repeated calls add to the file rather than replace it.
            BufferedWriter wr = new BufferedWriter(new FileWriter(fileName,true));
            Vector<String> values;

            Iterator iter = this.concat.keySet().iterator();
            while (iter.hasNext()){
                String key = (String) iter.next();
                values = this.concat.get(key);
                for(int i=0; i< values.size(); i++){
                    wr.write(this.concat.get(key).get(i));                     
                    wr.write("\n");
                }
                wr.write("\n");
                // blockNo counts one per stem written and is never reset. Words with stems x, x
                // and y give two blocks and blockNo 2 after one call, with wordsNo 3, and a second
                // call raises blockNo to 4.
                this.blockNo++;

                
            }
            wr.close();
        }
}
