// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.ISaveHandler;

/** The client's copy of a world: remote, and saved nowhere. */
public class WorldClient extends World {
    public WorldClient(int dimension, long seed) {
        super(new ISaveHandler() {}, new WorldProvider(dimension), seed);
        field_72995_K = true;
    }
}
