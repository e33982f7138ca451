/*
 * A ChunkSourceBridge under another old name, holding the same native chunk provider.
 */
package intermediary.minecraft.src;

import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderBridge extends ChunkSourceBridge {

    public ChunkProviderBridge(IChunkProvider provider) {
        super(provider);
    }
}
