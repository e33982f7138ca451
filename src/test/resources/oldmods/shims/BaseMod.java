// Shim of the 1.2.5 ModLoader name: old mods compile against it; the remapped mod links to intermediary.minecraft.src.BaseMod.
import java.util.Random;

public abstract class BaseMod {
	public abstract String getVersion();
	public abstract void load();
	public void modsLoaded() {}
	public String getPriorities() { return ""; }
	public void onRegisterAnimations() {}
	public void addRenderer(java.util.Map renderers) {}
	public void renderInvBlock(vl renderer, pb block, int metadata, int modelID) {}
	public boolean renderWorldBlock(vl renderer, ali world, int x, int y, int z, pb block, int modelID) { return false; }
	public void generateSurface(xd world, Random random, int x, int z) {}
	public boolean onTickInGame(float tick, net.minecraft.client.Minecraft mc) { return false; }
}
