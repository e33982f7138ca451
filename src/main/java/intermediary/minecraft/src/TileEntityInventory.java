/*
 * An abstract old tile entity that is also an old inventory, with a field for a native inventory.
 */
package intermediary.minecraft.src;

import net.minecraft.inventory.IInventory;

public abstract class TileEntityInventory extends kw implements io {
	public IInventory bridgedIC;
}
