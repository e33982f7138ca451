/*
 * A Forge item renderer that accepts only the ENTITY render type, declines every render helper and
 * draws nothing in renderItem.
 */
import forge.IItemRenderer;
import intermediary.minecraft.src.ItemStack2;

public class FcRenderer implements IItemRenderer {
	public boolean handleRenderType(ItemStack2 item, ItemRenderType type) { return type == ItemRenderType.ENTITY; }
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack2 item, ItemRendererHelper helper) { return false; }
	public void renderItem(ItemRenderType type, ItemStack2 item, Object... data) {}
}
