package forge;

import intermediary.minecraft.src.xd;
import intermediary.minecraft.src.yw;

public interface IGuiHandler {
	public Object getGuiElement(int ID, yw player, xd world, int x, int y, int z);
}
