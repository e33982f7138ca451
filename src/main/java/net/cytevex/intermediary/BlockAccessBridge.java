/*
 * Adapts a world IBlockAccess to the ali interface, answering each query from the wrapped access
 * for block ids, tile entities, metadata, opacity and light. Blocks and tile entities that are
 * already bridges are unwrapped to the objects they carry. Other tile entities get a new wrapper
 * on every call.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.TileEntityIInventory;
import intermediary.minecraft.src.ali;
import intermediary.minecraft.src.kw;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

public class BlockAccessBridge implements ali {

    IBlockAccess blockAccess = null;
    
    public BlockAccessBridge(IBlockAccess blockAccess)
    {
        this.blockAccess = blockAccess;
    }

    @Override
    public int a(int x, int y, int z)
    {
        Block b = blockAccess.func_147439_a(x, y, z);
        if (b instanceof BlockBridge)
        {
            // Bridge blocks report the wrapped block's bO instead of the bridge block's own id.
            return ((BlockBridge)b).bridgedBlock.bO;
        }
        return Block.func_149682_b(b);
    }

    @Override
    public kw b(int x, int y, int z)
    {
        TileEntity te = blockAccess.func_147438_o(x, y, z);
        // Positions without a tile entity yield null.
        if (te == null) return null;
        if (!(te instanceof TileEntityBridge))
        {
            // IInventory tile entities get the inventory-aware wrapper; anything else becomes a
            // new kw and is logged.
            if (te instanceof IInventory)
            {
                return new TileEntityIInventory(te);                
            }
            System.out.println("Creating generic tile entity bridge for " + te);
            return new kw(te);
        }
        return ((TileEntityBridge)te).bridgedTE;
    }

    @Override
    public int e(int x, int y, int z)
    {
        return blockAccess.func_72805_g(x, y, z);
    }

    @Override
    public boolean h(int x, int y, int z)
    {
        return blockAccess.func_147439_a(x, y, z).func_149637_q();
    }

    @Override
    public float a(int x, int y, int z, int lightValue)
    {
        int packed = blockAccess.func_72802_i(x, y, z, lightValue);
        // The packed value holds two 4-bit light levels at bits 20 and 4, and the brighter one is
        // used.
        int light = Math.max(packed >> 20 & 15, packed >> 4 & 15);
        // Maps level 0..15 onto a curve: 15 gives f 0 and result 1, 12 gives f 0.2 and 0.8/1.6 =
        // 0.5, and 0 gives 0.
        float f = 1.0f - (float)light / 15.0f;
        return (1.0f - f) / (f * 3.0f + 1.0f);
    }

    @Override
    public int b(int x, int y, int z, int lightValue)
    {
        return blockAccess.func_72802_i(x, y, z, lightValue);
    }

}
