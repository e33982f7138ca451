package intermediary.minecraft.src;

/** The wrapper BridgeUtil makes for every native player. */
public class EntityPlayer2 extends vq {

    /** The arm swing the old side sets, and the last value pushed to the native player. */
    public boolean isSwinging;
    public boolean im_isSwinging;

    public EntityPlayer2(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
        im_isSwinging = isSwinging = player.field_82175_bq;
    }
}
