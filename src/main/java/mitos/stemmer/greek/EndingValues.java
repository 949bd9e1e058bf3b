/*
 * Immutable holder for two word endings and a verb flag; all three are set once in the constructor
 * and read back through getters.
 */
package mitos.stemmer.greek;

public class EndingValues {
	
	private String firstend;
	
	private String lastend;
	
	private boolean is_verb;
	
	public EndingValues( String firstend , String lastend , boolean is_verb )
	{
		this.firstend = firstend;
		this.lastend = lastend;
		this.is_verb = is_verb;
	}
	
	public String getFirstEnd()
	{
		return firstend;
	}
	
	public String getLastEnd()
	{
		return lastend;
	}
	
	public boolean getIsVerb()
	{
		return is_verb;
	}
}
