package intermediary.minecraft.src;

import net.minecraft.world.IBlockAccess;

/** The world wrapper BridgeUtil creates; old mods' world type is remapped to it. */
public class World2 extends xd {

    public World2(net.minecraft.world.World world) {
        super(world);
    }

    public World2(IBlockAccess blockAccess) {
        super(blockAccess);
    }
}
