/*
 * Logs an EntityRe's age and render x instead of drawing; any other entity fails the cast.
 */
import net.cytevex.intermediary.OldMods;

public class RenderRe extends net.minecraft.src.Render {
	public void doRender(net.minecraft.src.BridgedEntity e, double x, double y, double z, float yaw, float partialTicks) {
		OldMods.log("entity " + ((EntityRe) e).age + " " + x);
	}
}
