/*
 * Lets a block say whether redstone connects at a position and side.
 */
package forge;

import intermediary.minecraft.src.ali;

public interface IConnectRedstone {
	public boolean canConnectRedstone(ali access, int x, int y, int z, int side);
}
