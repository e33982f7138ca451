// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world;

import net.minecraft.world.storage.ISaveHandler;

/** Another dimension's world: shares the seed and the clock of the overworld. */
public class WorldServerMulti extends WorldServer {
    private final WorldServer parent;

    public WorldServerMulti(ISaveHandler saveHandler, int dimension, WorldServer parent) {
        super(saveHandler, dimension, parent.func_72905_C());
        this.parent = parent;
    }

    public long func_82737_E() { return parent.func_82737_E(); }
}
