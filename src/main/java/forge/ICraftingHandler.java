/*
 * Callback for taking a crafted stack; registerCraftingHandler appends instances to
 * MinecraftForge.craftingHandlers.
 */
package forge;

import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.io;
import intermediary.minecraft.src.yw;

public interface ICraftingHandler {
	void onTakenFromCrafting(yw player, ItemStack2 stack, io craftMatrix);
}
