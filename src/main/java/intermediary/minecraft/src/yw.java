package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the player. */
public class yw extends EntityPlayer {

    public yw(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
    }
}
