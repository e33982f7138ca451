// Shim of the 1.2.5 client class; b() is the game folder.
package net.minecraft.client;

public class Minecraft {
	public net.minecraft.src.vq h;
	public static java.io.File b() { return null; }
}
