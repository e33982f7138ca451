package forge;

import intermediary.minecraft.src.xd;

public interface ISaveEventHandler {
	public void onWorldLoad(xd world);

}
