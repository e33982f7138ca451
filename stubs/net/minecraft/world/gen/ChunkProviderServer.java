// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/** Makes each chunk when first asked for and keeps it. */
public class ChunkProviderServer implements IChunkProvider {
    private final World field_73251_h;
    private final Map<Long, Chunk> field_73244_f = new HashMap<Long, Chunk>();

    public ChunkProviderServer(World world) { field_73251_h = world; }

    public Chunk func_73154_d(int x, int z) {
        long key = ((long) x << 32) | (z & 0xFFFFFFFFL);
        Chunk c = field_73244_f.get(key);
        if (c == null) field_73244_f.put(key, c = new Chunk(field_73251_h, x, z));
        return c;
    }
}
