// Shim of the old entity base (intermediary BridgedEntity), which nn extends.
package net.minecraft.src;

public class BridgedEntity {
	public void setPosition(double x, double y, double z) {}
	public void onUpdate() {}
	protected void writeEntityToNBT(NbtTagCompound tag) {}
	protected void readEntityFromNBT(NbtTagCompound tag) {}
}
