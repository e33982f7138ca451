package intermediary.minecraft.src;

/** Wrapper of a native living entity that is not a player. */
public class EntityLivingBase2 extends acq {

    public EntityLivingBase2(net.minecraft.entity.EntityLivingBase entity) {
        super(entity);
    }
}
