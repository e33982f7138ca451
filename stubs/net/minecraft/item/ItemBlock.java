// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) { field_150939_a = block; }

    public String func_77658_a() { return field_150939_a.func_149739_a(); }
    public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }
    public IIcon func_77617_a(int damage) { return field_150939_a.func_149691_a(1, damage); }

    /** Whether the block may be placed against side of x, y, z (in the neighbour unless the block there is replaceable). */
    public boolean func_150936_a(World world, int x, int y, int z, int side, EntityPlayer player, ItemStack stack) {
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) {
            int[] d = {0, -1, 0, 0, 1, 0, 0, 0, -1, 0, 0, 1, -1, 0, 0, 1, 0, 0};
            x += d[side * 3]; y += d[side * 3 + 1]; z += d[side * 3 + 2];
        }
        return world.func_147472_a(field_150939_a, x, y, z, false, side, null, stack);
    }
}
