// Shim of the old tile entity base (intermediary TileEntityBridgeBase).
package net.minecraft.src;

public class TileEntityBridgeBase {
	public void updateEntity() {}
	public void readFromNBT(NbtTagCompound tag) {}
	public void writeToNBT(NbtTagCompound tag) {}
}
