// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world;

import net.minecraft.world.storage.ISaveHandler;

/** A server world of one dimension. */
public class WorldServer extends World {
    public WorldServer(ISaveHandler saveHandler, int dimension, long seed) { super(saveHandler, new WorldProvider(dimension), seed); }
}
