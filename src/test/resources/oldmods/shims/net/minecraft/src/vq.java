// Shim of the 1.2.5 local player (Minecraft.h); net/minecraft/ names are remapped to intermediary/minecraft/.
package net.minecraft.src;

public class vq {
	public double motionY;
}
