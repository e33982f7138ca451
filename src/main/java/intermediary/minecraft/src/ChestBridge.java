/*
 * A chest tile entity that hands its native tile entity to TileEntityIInventory.
 */
package intermediary.minecraft.src;

public class ChestBridge extends TileEntityIInventory {
	public ChestBridge(net.minecraft.tileentity.TileEntity te) {
		super(te);
	}
}
