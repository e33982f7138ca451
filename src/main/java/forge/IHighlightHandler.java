/*
 * Block-highlight callback; MinecraftForgeClient.registerHighlightHandler appends each instance to
 * its public highlightHandlers list.
 */
package forge;

import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.l;
import intermediary.minecraft.src.pl;
import intermediary.minecraft.src.yw;

public interface IHighlightHandler {
	public boolean onBlockHighlight(l context, yw player, pl target, int subID, ItemStack2 heldItem, float partialTicks);
}
