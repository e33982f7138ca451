// Shim of the old block access interface the bridge hands to blocks.
package net.minecraft.src;

public interface BridgeBlockAccess {
	int getBlockMetadata(int x, int y, int z);
}
