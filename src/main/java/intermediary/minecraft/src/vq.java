package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the local player (Minecraft.h). */
public class vq extends PlayerBridge {

    public vq(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
    }
}
