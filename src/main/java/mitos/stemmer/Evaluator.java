/*
 * Starts the stemmer evaluation GUI: it builds the menu manager, creates an extended evaluator,
 * then shows the menu window.
 */
package mitos.stemmer;

import mitos.testSuite.stemmer.guiEvaluator.ExtendedGUIEvaluator;
import mitos.testSuite.stemmer.guiEvaluator.MenuManager;

public class Evaluator {

  public static void main( String[] args )
  {
	  MenuManager menu = new MenuManager();
	  
	  new ExtendedGUIEvaluator();
	  
	  //launch the gui
	  menu.showGui();

  }
}
