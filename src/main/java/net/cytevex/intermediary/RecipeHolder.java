/*
 * Keeps the recipes given to ModLoader.addRecipe and addShapelessRecipe until IntermediaryCore has
 * bridged the mods' items and blocks and can convert them. A String[] pattern given as one
 * argument is kept as its separate rows, the form the native recipe registry reads.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.aan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecipeHolder {

	public static List<RecipeHolder> list = new ArrayList<RecipeHolder>();

	public ItemStack2 stack;
	public Object[] params;
	public boolean isShapeless;

	public RecipeHolder(ItemStack2 stack, Object[] params, boolean isShapeless) {
		this.stack = stack;
		this.params = params;
		this.isShapeless = isShapeless;
	}

	public static void addRecipe(aan stack, Object[] params, boolean shapeless) {
		List<Object> flat = new ArrayList<Object>();
		for (Object p : params) {
			if (p instanceof String[]) flat.addAll(Arrays.asList((String[]) p));
			else flat.add(p);
		}
		list.add(new RecipeHolder((ItemStack2) stack, flat.toArray(), shapeless));
	}
}
