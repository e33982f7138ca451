/*
 * Holds one native chunk, fixed at construction, for old code to carry around.
 */
package intermediary.minecraft.src;

import net.minecraft.world.chunk.Chunk;

/** Wraps a native chunk. */
public class ChunkBridge {

    public final Chunk bridgedChunk;

    public ChunkBridge(Chunk chunk) {
        bridgedChunk = chunk;
    }
}
