/*
 * An old player type that hands a native player to the acq wrapper.
 */
package intermediary.minecraft.src;

public class EntityPlayer extends acq {

    public EntityPlayer(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
    }
}
