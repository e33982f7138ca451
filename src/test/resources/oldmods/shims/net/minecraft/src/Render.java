// Shim of the old entity renderer (intermediary Render), the values of the map BaseMod.addRenderer fills.
package net.minecraft.src;

public abstract class Render {
	public abstract void doRender(BridgedEntity entity, double x, double y, double z, float yaw, float partialTicks);
}
