/*
 * BaseMod subclass whose overrides do nothing or return neutral values: null for name, priorities
 * and version, and false from both tick hooks.
 */
package forge;

import intermediary.fml.common.TickType;
import intermediary.minecraft.src.BaseMod;

import java.util.Map;

public class NetworkMod extends BaseMod {

	@Override
	public void modsLoaded() {}

	@Override
	public void load() {}

	@Override
	public String getName() { return null; }

	@Override
	public String getPriorities() { return null; }

	@Override
	public String getVersion() { return null; }

	@Override
	public boolean doTickInGame(TickType type, boolean start,
			Object minecraftInstance, Object... tickData) { return false; }

	@Override
	public boolean doTickInGUI(TickType type, boolean start,
			Object minecraftInstance, Object... tickData) {
		return false;
	}

	/**
	 * Reports no fuel value for any id and metadata.
	 */
	@Override
	public int addFuel(int id, int metadata) { return 0; }

	@Override
	public void onRenderHarvest(Map renderers) {}

	@Override
	public void onRegisterAnimations() {}

	@Override
	public void keyBindingEvent(Object keyBinding) {}
	
}
