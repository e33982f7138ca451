/*
 * Offers static ore-dictionary entry points that record nothing: both registration methods have
 * empty bodies, and getOres returns a new empty list on every call, whatever the ore name.
 */
package forge.oredict;

import forge.IOreHandler;

import intermediary.minecraft.src.ItemStack;
import intermediary.minecraft.src.ItemStack2;

import java.util.ArrayList;

public class OreDictionary {
	public static void registerOreHandler(IOreHandler handler) {}
	public static void registerOre(String string, ItemStack2 stack) {}
	public static ArrayList<ItemStack> getOres(String ore)
	{
		return new ArrayList<ItemStack>();
	}
}
