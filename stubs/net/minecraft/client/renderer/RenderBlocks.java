// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
    /** Per side (down, up, north, south, west, east): the neighbour offset, then the four corners. */
    private static final int[][] FACES = {
        { 0, -1, 0,  0, 0, 1,  0, 0, 0,  1, 0, 0,  1, 0, 1 },
        { 0, 1, 0,   1, 1, 1,  1, 1, 0,  0, 1, 0,  0, 1, 1 },
        { 0, 0, -1,  0, 1, 0,  1, 1, 0,  1, 0, 0,  0, 0, 0 },
        { 0, 0, 1,   0, 1, 1,  0, 0, 1,  1, 0, 1,  1, 1, 1 },
        { -1, 0, 0,  0, 1, 1,  0, 1, 0,  0, 0, 0,  0, 0, 1 },
        { 1, 0, 0,   1, 0, 1,  1, 0, 0,  1, 1, 0,  1, 1, 1 } };

    public IBlockAccess field_147845_a;

    public RenderBlocks(IBlockAccess blockAccess) { field_147845_a = blockAccess; }

    public RenderBlocks() {}

    /** renderBlockByRenderType: 0 is a plain cube; other types go to the handler registered for them. */
    public boolean func_147805_b(Block block, int x, int y, int z) {
        int type = block.func_149645_b();
        if (type == -1) return false;
        block.func_149719_a(field_147845_a, x, y, z);
        if (type == 0) return func_147784_q(block, x, y, z);
        return RenderingRegistry.renderWorldBlock(this, field_147845_a, x, y, z, block, type);
    }

    /** renderStandardBlock: the faces the block lets show, into the running tessellation. */
    public boolean func_147784_q(Block block, int x, int y, int z) {
        return renderCube(block, x, y, z, field_147845_a != null);
    }

    /** renderBlockAsItem */
    public void func_147800_a(Block block, int metadata, float brightness) {
        int type = block.func_149645_b();
        if (type != 0) {
            RenderingRegistry.renderInventoryBlock(this, block, metadata, type);
            return;
        }
        block.func_149683_g();
        Tessellator.field_78398_a.func_78382_b();
        renderCube(block, 0, 0, 0, false);
        Tessellator.field_78398_a.func_78381_a();
    }

    /** renderItemIn3d: a plain cube, or what the handler registered for the type answers. */
    public static boolean func_147739_a(int type) {
        return type == 0 || RenderingRegistry.renderItemAsFull3DBlock(type);
    }

    private boolean renderCube(Block block, int x, int y, int z, boolean cull) {
        Tessellator t = Tessellator.field_78398_a;
        boolean drawn = false;
        for (int side = 0; side < 6; side++) {
            int[] f = FACES[side];
            if (cull && !block.func_149646_a(field_147845_a, x + f[0], y + f[1], z + f[2], side)) continue;
            for (int c = 0; c < 4; c++) t.func_78374_a(x + f[3 + c * 3], y + f[4 + c * 3], z + f[5 + c * 3], c / 2, c == 1 || c == 2 ? 1 : 0);
            drawn = true;
        }
        return drawn;
    }
}
