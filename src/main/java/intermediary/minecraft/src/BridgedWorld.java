/*
 * A World built over either a full native world or only a native block view, chosen by
 * constructor.
 */
package intermediary.minecraft.src;

import net.minecraft.world.IBlockAccess;

public class BridgedWorld extends World {

    public BridgedWorld(net.minecraft.world.World world) {
        super(world);
    }

    public BridgedWorld(IBlockAccess blockAccess) {
        super(blockAccess);
    }
}
