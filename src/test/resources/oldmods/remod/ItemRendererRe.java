/*
 * A Forge item renderer that mod_Re registers for one item and one block; it accepts only the
 * INVENTORY render type.
 */
import forge.IItemRenderer;
import intermediary.minecraft.src.ItemStack2;
import net.cytevex.intermediary.OldMods;

public class ItemRendererRe implements IItemRenderer {
	public boolean handleRenderType(ItemStack2 item, ItemRenderType type) { return type == ItemRenderType.INVENTORY; }
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack2 item, ItemRendererHelper helper) { return false; }
	public void renderItem(ItemRenderType type, ItemStack2 item, Object... data) {
		// data[0] must be present, and only its simple class name is logged, not its value.
		OldMods.log("item " + type + " " + item.c + " " + data[0].getClass().getSimpleName());
	}
}
