package intermediary.minecraft.src;

import net.cytevex.intermediary.BridgeUtil;
import net.minecraft.inventory.IInventory;

// The old crafting grid over the native one (square: 2x2 or 3x3).
public class ade {
	public final IInventory bridgedInventory;
	private final int width;

	public ade(IInventory grid) {
		bridgedInventory = grid;
		width = (int) Math.round(Math.sqrt(grid.func_70302_i_()));
	}

	public ItemStack2 getStackInRowAndColumn(int row, int column) {
		int slot = row + column * width;
		return row >= 0 && row < width && slot < bridgedInventory.func_70302_i_() ? BridgeUtil.bridgeItemStackIn(bridgedInventory.func_70301_a(slot)) : null;
	}
}
