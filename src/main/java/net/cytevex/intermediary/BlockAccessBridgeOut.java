/*
 * Presents an ali as a world IBlockAccess, the reverse direction of BlockAccessBridge. Only block
 * lookup and packed light are forwarded. Block lookup maps the numeric id through pb.m and
 * IntermediaryMod.blockMap. Tile entities, metadata, biome, height and side solidity return fixed
 * values.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.ali;
import intermediary.minecraft.src.pb;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockAccessBridgeOut implements IBlockAccess {

    ali bridgedBlockAccess;
    
    public BlockAccessBridgeOut(ali blockAccess)
    {
        bridgedBlockAccess = blockAccess;
    }

    @Override
    public Block func_147439_a(int x, int y, int z)
    {
        int blockID = bridgedBlockAccess.a(x, y, z);
        // Id 0 maps straight to Blocks.field_150350_a without touching the table.
        if (blockID == 0) return Blocks.field_150350_a;
        // Used when pb.m has no entry for the id or blockMap has no mapping for it.
        Block newblock = Blocks.field_150347_e;
        pb oldblock = pb.m[blockID];
        if ((oldblock != null) && (IntermediaryMod.blockMap.containsKey(oldblock)))
        {
            newblock = IntermediaryMod.blockMap.get(oldblock);
        }
        
        return newblock;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z)
    {
        // No tile entities are exposed in this direction.
        return null;
    }

    @Override
    public int func_72802_i(int x, int y, int z, int lightValue)
    {
        return bridgedBlockAccess.b(x, y, z, lightValue);
    }

    @Override
    public int func_72805_g(int x, int y, int z)
    {
        // Metadata is always reported as 0.
        return 0;
    }

    public int func_72879_k(int x, int y, int z, int side)
    {
        return 0;
    }

    public boolean func_147437_c(int x, int y, int z)
    {
        return false;
    }

    public BiomeGenBase func_72807_a(int x, int z)
    {
        return BiomeGenBase.field_76772_c;
    }

    public int func_72800_K() // getHeight
    {
        return 256;
    }

    public boolean func_72806_N() // extendedLevelsInChunkCache
    {
        return false;
    }

    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
    {
        // Every side reports solid, whatever _default says.
        return true;
    }
}
