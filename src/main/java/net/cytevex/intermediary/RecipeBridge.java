/*
 * Presents an old recipe from the CraftingRegistry to the native crafting manager. The native grid
 * is handed to the recipe as the old crafting inventory, and its stacks come back converted.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.Recipe2;
import intermediary.minecraft.src.ade;
import intermediary.minecraft.src.wf;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class RecipeBridge implements IRecipe {

	public final wf bridgedRecipe;

	public RecipeBridge(Recipe2 recipe) {
		bridgedRecipe = (wf) recipe;
	}

	public boolean func_77569_a(InventoryCrafting grid, World world) {
		return bridgedRecipe.a(new ade(grid));
	}

	public ItemStack func_77572_b(InventoryCrafting grid) {
		return BridgeUtil.bridgeItemStackOut((ItemStack2) bridgedRecipe.b(new ade(grid)));
	}

	public int func_77570_a() {
		return bridgedRecipe.a();
	}

	public ItemStack func_77571_b() {
		return BridgeUtil.bridgeItemStackOut((ItemStack2) bridgedRecipe.b());
	}
}
