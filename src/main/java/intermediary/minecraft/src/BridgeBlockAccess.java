package intermediary.minecraft.src;

/** Read access to blocks, as a World (world or block-view wrapper) answers it. */
public interface BridgeBlockAccess extends ali {

    int getBlockId(int x, int y, int z);

    TileEntityBridgeBase getTileEntity(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    float getBrightness(int x, int y, int z, int light);

    int getLightBrightnessForSkyBlocks(int x, int y, int z, int light);

    boolean isOpaqueCube(int x, int y, int z);

    boolean isNormalCube(int x, int y, int z);

    BiomeBridge getBiomeGenAt(int x, int z);
}
