package intermediary.minecraft.src;

public class PlayerBridge extends yw {

    /** The wrapped native player: the same object as bridgedEntity, typed as a player. */
    public final net.minecraft.entity.player.EntityPlayer bridgedEntityPlayer;

    public PlayerBridge(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
        bridgedEntityPlayer = player;
    }
}
