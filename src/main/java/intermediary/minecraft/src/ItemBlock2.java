package intermediary.minecraft.src;

// The old game's item that places its block: the block's id is the item's id.
public class ItemBlock2 extends ItemBlock {
	public ItemBlock2(int id) {
		super(id);
	}

	public int getBlockID() { return bQ; }

	public String getUnlocalizedName() { return Block2.blocksList[bQ].getUnlocalizedName(); }

	public int getIconIndex(int damage) { return Block2.blocksList[bQ].getBlockTextureFromSide(2, 0); }

	// Places the block beside the one clicked (or in its place for snow, vines and grass), as the old ItemBlock did
	public boolean onItemUse(ItemStack2 stack, yw player, World2 w, int x, int y, int z, int side) {
		int clicked = w.getBlockId(x, y, z);
		if (clicked == 78) side = 1;
		else if (clicked != 106 && clicked != 31 && clicked != 32) {
			x += side == 4 ? -1 : side == 5 ? 1 : 0;
			y += side == 0 ? -1 : side == 1 ? 1 : 0;
			z += side == 2 ? -1 : side == 3 ? 1 : 0;
		}
		int id = getBlockID();
		if (stack.a == 0 || !w.canPlayerEdit((PlayerBridge) player, x, y, z) || !w.canPlaceBlockAt(id, x, y, z, false, side)) return false;
		if (w.setBlockAndMetadataWithNotify(x, y, z, id, getMetadata(stack.getItemDamage()))) {
			if (w.getBlockId(x, y, z) == id) {
				Block2.blocksList[id].onBlockPlaced(w, x, y, z, side);
				Block2.blocksList[id].onBlockPlacedBy(w, x, y, z, player);
			}
			stack.a--;
		}
		return true;
	}
}
