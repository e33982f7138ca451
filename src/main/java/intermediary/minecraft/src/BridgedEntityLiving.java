package intermediary.minecraft.src;

/** A living entity made on the old side in a given world. */
public class BridgedEntityLiving extends acq {

    public BridgedEntityLiving(World2 world) {
        super(world);
    }
}
