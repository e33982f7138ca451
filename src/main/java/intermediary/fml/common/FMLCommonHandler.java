/*
 * Keeps one shared handler, returned by instance(), and a static list that collects registered
 * tick handlers in registration order; world generators are accepted but not kept.
 */
package intermediary.fml.common;

import java.util.ArrayList;
import java.util.List;

public class FMLCommonHandler {

	public FMLCommonHandler() {}
	
	static FMLCommonHandler instance = new FMLCommonHandler();
	
	public static FMLCommonHandler instance() 
	{
		return instance;
	}
	
	/**
	 * Static, so every instance, including ones made through the public constructor, adds to this
	 * same list.
	 */
	public static final List<ITickHandler> tickHandlers = new ArrayList<ITickHandler>();
	
	public void registerTickHandler(ITickHandler handler)
	{
		tickHandlers.add(handler);
	}

	public void registerWorldGenerator(IWorldGenerator generator) {}
}
