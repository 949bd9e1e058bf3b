/*
 * Empty entry point: running it does nothing and returns at once.
 */
package mitos;

public class Main {

	public static void main(String[] args) {
	}

}
