// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    /** provideChunk */
    Chunk func_73154_d(int x, int z);
}
