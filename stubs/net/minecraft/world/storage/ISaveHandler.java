// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world.storage;

/** A world's save folder; the project only passes it on, and the stand-in saves nothing. */
public interface ISaveHandler {
}
