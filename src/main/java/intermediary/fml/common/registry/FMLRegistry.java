/*
 * Accepts shaped and shapeless recipe registrations through static methods with empty bodies, so
 * nothing is recorded.
 */
package intermediary.fml.common.registry;

import intermediary.minecraft.src.ItemStack2;

public class FMLRegistry 
{
	public static void addRecipe(ItemStack2 stack, Object[] params) {}
	public static void addShapelessRecipe(ItemStack2 stack, Object[] params) {}	
}
