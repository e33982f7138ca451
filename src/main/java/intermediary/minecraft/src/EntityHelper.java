package intermediary.minecraft.src;

/** The old per-world entity helper: bound to the world it serves. */
public class EntityHelper {

    public final World world;

    public EntityHelper(World world) {
        this.world = world;
    }
}
