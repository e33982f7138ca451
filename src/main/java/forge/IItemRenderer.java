/*
 * Custom item renderer: registerItemRenderer stores one per item id and getItemRenderer reads it
 * back for a stack. The enums name the render situations and the helper effects a renderer may
 * request.
 */
package forge;

import intermediary.minecraft.src.ItemStack2;

public interface IItemRenderer {
	public boolean handleRenderType(ItemStack2 item, ItemRenderType type);
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack2 item, ItemRendererHelper helper);
	public void renderItem(ItemRenderType type, ItemStack2 item, Object ... data);
	public enum ItemRenderType {ENTITY, EQUIPPED, INVENTORY, FIRST_PERSON_MAP};
	public enum ItemRendererHelper {ENTITY_ROTATION, ENTITY_BOBBING, EQUIPPED_BLOCK, BLOCK_3D, INVENTORY_BLOCK};

}
