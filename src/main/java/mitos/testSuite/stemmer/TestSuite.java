/*
 * Reads groups of related words from a fixed test-set file into lists, then stems every word and
 * writes word and stem pairs to a fixed roots file. LoadTestSets must run before
 * ConstructRootSets, because the second only walks the word_sets vector the first fills. Without
 * it, the roots file is created empty.
 */
package mitos.testSuite.stemmer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import mitos.stemmer.Stemmer;

/**
 * TestSuite collects word sets from a testsets file and writes every word
 * together with the stem produced by the stemming algorithm to a roots file.
 *
 */

public class TestSuite {

	/** The central data structure, a vector holding LinkedLists of words of the same set. **/
	private Vector <LinkedList<String>> word_sets;

    	public TestSuite(){
		word_sets= new Vector <LinkedList <String>>();
	      }
		

/**
 * LoadTestSets loads the testsets file and parses it to construct linked lists
 * containing the testsets.
 *
 * @throws java.io.IOException
 */


   public void LoadTestSets() throws IOException{

	// Words read before any '//' header go into this initial list, which is kept only if a '//-'
	// line follows.
	LinkedList<String> wordsetlist=new LinkedList<String>();	  
	  
	/*Open testsets file to read testsets	*/  
		BufferedReader input =  new BufferedReader(new FileReader("spare/repository/testsuite.txt"));
	   	String newword = input.readLine();

		while(newword!= null){ 
			System.out.println(newword);
			// The checks run in this order because a '//-' closing line also starts with '//'.
			// Blank lines are skipped.
			if (newword.isEmpty() ) { } 
			else if(newword.startsWith("//-")){

				// A '//-' line closes the current set: its words are echoed and the list itself is
				// added, so a second '//-' without a new '//' header adds the same list again.
				Iterator<String> wordsetlistit=wordsetlist.iterator();
			 	while(wordsetlistit.hasNext()){
					System.out.println(wordsetlistit.next());}
						//add word set list to the vector
				word_sets.addElement(wordsetlist);
			}else if (newword.startsWith("//")){
				wordsetlist=new LinkedList<String>();
			}
			else{          //add the new word to the word set list
					wordsetlist.add(newword.trim()) ;
				}
                        newword =input.readLine();
		}
		input.close();
   }  

/**
 * ConstructRootSets stems every word of the loaded word sets and writes
 * each word with its stem to the roots file.
 *
 * @throws java.io.IOException
 */
   public void ConstructRootSets() throws IOException{
		//open output stream for constructing root sets
		String stem;
		// FileWriter is opened without the append flag, so each run replaces the previous roots
		// file.
		BufferedWriter outfile= new BufferedWriter(new FileWriter("spare/repository/roots.txt"));
			//for every word set in the vector read the words and stem them	
		Iterator <LinkedList<String>>wordsetit = word_sets.iterator();
                while(wordsetit.hasNext()) {
			LinkedList <String> wordset = wordsetit.next();
			Iterator<String> wordsetlist = wordset.iterator();
			while(wordsetlist.hasNext()){			
			String word= wordsetlist.next();
			stem=Stemmer.Stem(word);
			// Write failures are reported and the loop continues. Exceptions from Stem are not
			// caught here and end the method.
			try{
				// write stemmed words to file in {word, stem} format
				outfile.write("\t" + word + " \t" + stem);
				outfile.newLine();
			}catch(FileNotFoundException e1){
				System.out.println(" File wasn't found");
				}            
			catch(IOException e2){	
		                System.out.println(" I/O Error occured");
                		}

                        }
		try{
			// A blank line separates one word set's output from the next.
			outfile.newLine();
			}
		catch(FileNotFoundException e1){
			System.out.println(" File wasn't found");
			}
		catch(IOException e2){
		    	System.out.println(" I/O Error occured");
		    	}

			
		}	
                                                 
	outfile.close();

		}	
		

}
