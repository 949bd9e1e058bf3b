/*
 * Initializes GreekStemmer, runs the stemmer test suite, then stems words typed at the console
 * until the sentinel string is entered.
 */
package mitos.testSuite.stemmer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import mitos.stemmer.Stemmer;
import mitos.stemmer.greek.GreekStemmer;

public class Tester {

	public static void main(String[] args)throws IOException{

	String strxristi;
        GreekStemmer.Initialize();
	TestSuite test=new TestSuite();
		
	try{
	BufferedReader ch =  new BufferedReader(new InputStreamReader(System.in));
	test.LoadTestSets();
	test.ConstructRootSets();
	// The first prompt repeats until a non-empty line is given; the end of the input ends both loops.
	do {
	System.out.println("dwse lexi gia<> stem");
	strxristi=ch.readLine();
	} while (strxristi != null && strxristi.length() == 0);

	do { if(strxristi != null && strxristi.length() != 0){
		String teliko= Stemmer.Stem(strxristi);
		System.out.println(teliko);
		}
	System.out.println("dwse lexi gia stem<>");
	strxristi= ch.readLine();
	// The sentinel itself is stemmed, but its result is discarded, and then the loop ends.
	if(strxristi != null && strxristi.matches("οκ")){ Stemmer.Stem(strxristi); }
		}while(strxristi != null && !strxristi.matches("οκ"));
	System.out.println("GAME OVER");
	}

	catch(FileNotFoundException e){ System.out.println("Lanthasmeno onoma arxeiou dwste xana"); } 

	}
								
}
