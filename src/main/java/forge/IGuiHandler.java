/*
 * Builds a GUI object for an id, player, world and position.
 */
package forge;

import intermediary.minecraft.src.World2;
import intermediary.minecraft.src.yw;

public interface IGuiHandler {
	public Object getGuiElement(int ID, yw player, World2 world, int x, int y, int z);
}
