package intermediary.minecraft.src;

/** The old biome source of a world; biomes are read through the world it belongs to. */
public class WorldChunkManagerBridge {

    public final World world;

    public WorldChunkManagerBridge(World world) {
        this.world = world;
    }
}
