package intermediary.minecraft.src;

import net.minecraft.world.chunk.IChunkProvider;

/** Wraps the native chunk provider of a world. */
public class ChunkSourceBridge {

    public final IChunkProvider bridgedChunkProvider;

    public ChunkSourceBridge(IChunkProvider provider) {
        bridgedChunkProvider = provider;
    }
}
