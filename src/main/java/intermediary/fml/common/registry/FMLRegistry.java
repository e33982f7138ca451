package intermediary.fml.common.registry;

import intermediary.minecraft.src.aan;

public class FMLRegistry 
{
	public static void addRecipe(aan stack, Object[] params) {}
	public static void addShapelessRecipe(aan stack, Object[] params) {}	
}
