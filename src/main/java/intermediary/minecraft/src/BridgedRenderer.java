/*
 * Subclasses draw one entity at a given position, yaw and partial tick, and may read renderManager
 * while doing so.
 */
package intermediary.minecraft.src;

// The old entity Render
public abstract class BridgedRenderer {
	public BridgedRenderManager renderManager;

	public abstract void doRender(BridgedEntity entity, double x, double y, double z, float yaw, float partialTicks);
}
