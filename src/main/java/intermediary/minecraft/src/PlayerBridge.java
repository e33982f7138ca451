package intermediary.minecraft.src;

public class PlayerBridge extends yw {

    /** The wrapped native player: the same object as bridgedEntity, typed as a player. */
    public final net.minecraft.entity.player.EntityPlayer bridgedEntityPlayer;
    /** The player's inventory: the old player builds it with itself, so it is kept in step with the native one. */
    public final InventoryPlayer2 inventory;

    public PlayerBridge(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
        bridgedEntityPlayer = player;
        inventory = net.cytevex.intermediary.BridgeUtil.bridgeInventoryPlayerIn(player.field_71071_by);
    }
}
