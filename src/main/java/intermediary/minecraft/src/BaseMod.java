package intermediary.minecraft.src;

import intermediary.minecraft.client.Minecraft;

import java.util.Map;

public abstract class BaseMod implements intermediary.fml.common.modloader.BaseMod {
	
	public BaseMod() {}
	@Override
	public void modsLoaded() {}
	public void renderInvBlock(vl renderer, pb block, int metadata, int modelID) {}
	public boolean renderWorldBlock(vl renderer, ali world, int x, int y, int z, pb block, int modelID) { return false; }	
	public boolean onTickInGame(float tick, Minecraft mc) { return false; }	
	public void addRenderer(Map<Class<? extends Entity>, Render> m) {}
	@Override
	public String getPriorities() { return ""; }	

}
