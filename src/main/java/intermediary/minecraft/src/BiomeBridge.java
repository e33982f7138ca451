package intermediary.minecraft.src;

/** An old biome, listed by id in biomeList by its constructor. */
public class BiomeBridge {

    public static final BiomeBridge[] biomeList = new BiomeBridge[256];
    /** Plains (id 1), the old game's fallback biome. */
    public static final BiomeBridge defaultBiome = new BiomeBridge(1);

    public final int biomeID;

    public BiomeBridge(int id) {
        biomeID = id;
        biomeList[id] = this;
    }
}
