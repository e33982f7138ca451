/*
 * World-load callback; registerSaveHandler appends instances to MinecraftForge.saveEventHandlers.
 */
package forge;

import intermediary.minecraft.src.World2;

public interface ISaveEventHandler {
	public void onWorldLoad(World2 world);

}
