package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the living entity. */
public class acq extends nn {

    public acq(World2 world) {
        super(world);
    }

    public acq(net.minecraft.entity.Entity entity) {
        super(entity);
    }
}
