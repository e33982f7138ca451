/*
 * Defines numbered entries, each named through the chainable a(String); three static constants are
 * built with ids 10, 9 and 12.
 */
package intermediary.minecraft.src;

public class aad 
{
	//regen
	public static final aad l = new aad(10).a("potion.regeneration");
	
	//confusion
	public static final aad k = new aad(9).a("potion.confusion");
	
	//fire resistance
	public static final aad n = new aad(12).a("potion.fireResistance");

	/**
	 * badeffect and liquidcolor are accepted but not stored; only the id is kept.
	 */
	protected aad(int id, boolean badeffect, int liquidcolor)
	{
		H = id;
	}
	
	protected aad(int id)
	{
		H = id;
	}

	public final int H;
	private String I = "";
	
	/**
	 * Returns this, which lets each constant above be built and named in one expression.
	 */
	public aad a(String name)
	{
		I = name;		
		return this;
	}
}
