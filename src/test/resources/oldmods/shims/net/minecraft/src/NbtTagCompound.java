// Shim of the old NBT compound (intermediary NbtTagCompound).
package net.minecraft.src;

public class NbtTagCompound {
	public void setShort(String key, short value) {}
	public short getShort(String key) { return 0; }
}
