/*
 * Gives ModLoader-style mods an abstract base that implements the mod interface with empty
 * defaults for post-load, block rendering, in-game ticks, renderer maps, world generation and
 * animation hooks, plus an empty priority string. Interface methods not listed here, such as load
 * and getName, stay abstract for each mod to supply.
 */
package intermediary.minecraft.src;

import intermediary.minecraft.client.Minecraft;

import java.util.Map;
import java.util.Random;

public abstract class BaseMod implements intermediary.fml.common.modloader.BaseMod {
	
	public BaseMod() {}
	@Override
	public void modsLoaded() {}
	public void renderInvBlock(vl renderer, pb block, int metadata, int modelID) {}
	public boolean renderWorldBlock(vl renderer, ali world, int x, int y, int z, pb block, int modelID) { return false; }	
	public boolean onTickInGame(float tick, Minecraft mc) { return false; }	
	public void addRenderer(Map<Class<? extends Entity>, Render> m) {}
	/**
	 * Mods override this World2 overload; the World overload below forwards to it.
	 */
	public void generateSurface(World2 world, Random random, int x, int z) {}
	// The bridge holds its worlds as World; each is a World2
	public void generateSurface(World world, Random random, int x, int z) { generateSurface((World2) world, random, x, z); }
	public void onRegisterAnimations() {}
	@Override
	public String getPriorities() { return ""; }	

}
