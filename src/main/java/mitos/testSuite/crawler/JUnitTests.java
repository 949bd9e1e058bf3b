/*
 * Checks Normalizer's URL-rewriting steps one at a time: each test runs a single method on one
 * fixed URL and compares the result with the expected string. A fresh Normalizer is built per
 * test, so no state carries between tests.
 */
package mitos.testSuite.crawler;

import junit.framework.TestCase;

import mitos.crawler.Normalizer;

public class JUnitTests extends TestCase {

	
	/**
	 * The name is handed to TestCase, which in JUnit 3 uses it to pick the test method to run.
	 */
	public JUnitTests(String name) {
		super(name);
	}
	
	public final void testToLowerCase(){
		String url = "HTTP://www.Example.com/";
	
		Normalizer normal = new Normalizer();
		
		assertEquals("To Lower Case",normal.ToLowerCase(url),"http://www.example.com/");	
	}
	
	public final void testEscapeSequences(){
		// Expects percent escapes to stay in place, with upper-case hex digits.
		String url = "http://www.example.com/a%c2%b1b";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Escape Sequences",normal.EscapeSequences(url),"http://www.example.com/a%C2%B1b");	
	}
	
	public final void testRemovingFragment(){
		String url = "http://www.example.com/bar.html#section1";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Removing Fragment",normal.RemovingFragment(url),"http://www.example.com/bar.html");	
		
	}
	
	
	public final void testRemovingSemicolon(){
		// The case checked is a trailing '?' with an empty query being dropped.
		String url = "http://www.example.com/display?";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Removing Semicolon",normal.RemovingSemicolon(url),"http://www.example.com/display");		
	}
	
	
	public final void testRemovingDefaultPort(){
		String url = "http://www.example.com:80/bar.html";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Removing Default Port",normal.RemovingDefaultPort(url),"http://www.example.com/bar.html");		
	}
	
	
	public final void testSortingVariables(){
		String url = "http://www.example.com/display?lang=en&article=fred";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Sorting Variables",normal.SortingVariables(url),"http://www.example.com/display?article=fred&lang=en");	
	}
	
	
	public final void testRemoveDots(){
		// Expects the '..' at the root to vanish, 'b/..' to cancel out and './' to be dropped.
		String url = "http://www.example.com/../a/b/../c/./d.html";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Remove Dots",normal.RemoveDots(url),"http://www.example.com/a/c/d.html");			
	}
	
	
	public final void testReservedChars(){
		// Expects the tilde to come back percent-encoded as %7E.
		String url = "http://host.example/~user/";
		
		Normalizer normal = new Normalizer();
	
		assertEquals("Reserved Chars",normal.ReservedChars(url),"http://host.example/%7Euser/");				
	}

	
}
