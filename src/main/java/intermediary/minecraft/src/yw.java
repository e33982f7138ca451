package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the player. */
public class yw extends EntityPlayer {

    public yw(net.minecraft.entity.player.EntityPlayer player) {
        super(player);
    }

    // Forge 1.2.5's openGui: the mod's GUI handler opens through GuiHelper
    public void openGui(BaseMod mod, int id, World2 world, int x, int y, int z) {
        net.cytevex.intermediary.GuiHelper.openForgeGui(mod, id, world, x, y, z, (PlayerBridge) this);
    }
}
