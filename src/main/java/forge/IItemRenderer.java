package forge;

import intermediary.minecraft.src.aan;

public interface IItemRenderer {
	public boolean handleRenderType(aan item, ItemRenderType type);
	public boolean shouldUseRenderHelper(ItemRenderType type, aan item, ItemRendererHelper helper);
	public void renderItem(ItemRenderType type, aan item, Object ... data);
	public enum ItemRenderType {ENTITY, EQUIPPED, INVENTORY, FIRST_PERSON_MAP};
	public enum ItemRendererHelper {ENTITY_ROTATION, ENTITY_BOBBING, EQUIPPED_BLOCK, BLOCK_3D, INVENTORY_BLOCK};

}
