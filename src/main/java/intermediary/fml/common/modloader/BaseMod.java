/*
 * Declares the methods a ModLoader-style mod offers: load callbacks, game and GUI tick callbacks
 * that take a TickType and an end flag, name, priorities and version getters, a fuel lookup, and
 * render, animation and key-binding hooks.
 */
package intermediary.fml.common.modloader;

import intermediary.fml.common.TickType;

import java.util.Map;

public interface BaseMod {
	void modsLoaded();
	void load();
	boolean doTickInGame(TickType type, boolean tickEnd, Object minecraft, Object ... tickData);
	boolean doTickInGUI(TickType type, boolean tickEnd, Object minecraft, Object ... tickData);
	String getName();
	String getPriorities();
	int addFuel(int id, int metadata);
	void onRenderHarvest(Map renderers);
	void onRegisterAnimations();
	String getVersion();
	void keyBindingEvent(Object keybinding);
}
