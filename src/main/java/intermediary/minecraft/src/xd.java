package intermediary.minecraft.src;

import net.minecraft.world.IBlockAccess;

/** Old (1.2.5) obf name of the world; remapped mods see World2 below it. */
public class xd extends BridgedWorld {

    public xd(net.minecraft.world.World world) {
        super(world);
    }

    public xd(IBlockAccess blockAccess) {
        super(blockAccess);
    }
}
