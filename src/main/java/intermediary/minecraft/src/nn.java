package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the entity; mods' entities extend it. */
public class nn extends BridgedEntity {

    public nn(World2 world) {
        super(world);
    }

    public nn(net.minecraft.entity.Entity entity) {
        super(entity);
    }
}
