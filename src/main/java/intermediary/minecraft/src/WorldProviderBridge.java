package intermediary.minecraft.src;

/** The old world provider: the dimension and, once registered with a world, its biome source. */
public class WorldProviderBridge {

    public int dimensionId;
    public WorldChunkManagerBridge worldChunkManager;

    public WorldProviderBridge(int dimension) {
        dimensionId = dimension;
    }

    public WorldProviderBridge(World world, int dimension) {
        this(dimension);
        worldChunkManager = new WorldChunkManagerBridge(world);
    }
}
