// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Block {
    /** Block ids and names; GameRegistry registers with func_148756_a(id, name, block). */
    public static final RegistryNamespaced blockRegistry = new RegistryNamespaced();
    public static final Block.SoundType field_149769_e = new Block.SoundType("stone", 1.0F, 1.0F);

    static {
        // Only air, stone, cobblestone, bedrock and fire get ids here, fire as an air block,
        // unlike Minecraft, which registers every vanilla block.
        blockRegistry.func_148756_a(0, "minecraft:air", new BlockAir().func_149663_c("air"));
        blockRegistry.func_148756_a(1, "minecraft:stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149663_c("stone"));
        blockRegistry.func_148756_a(4, "minecraft:cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149663_c("stonebrick"));
        blockRegistry.func_148756_a(7, "minecraft:bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F).func_149663_c("bedrock"));
        blockRegistry.func_148756_a(51, "minecraft:fire", new BlockAir().func_149663_c("fire"));
    }

    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;
    protected boolean field_149787_q;
    protected int field_149786_r;
    protected int field_149784_t;
    protected float field_149782_v;
    protected final Material field_149764_J;
    public Block.SoundType field_149762_H = field_149769_e;
    private CreativeTabs field_149772_a;
    private String field_149770_b;
    private final String[] harvestTool = new String[16];
    private final int[] harvestLevel = new int[16];

    protected Block(Material m) {
        field_149764_J = m;
        java.util.Arrays.fill(harvestLevel, -1);
        func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);
        field_149787_q = func_149662_c();
        field_149786_r = func_149662_c() ? 255 : 0;
    }

    /** getIdFromBlock, -1 for an unregistered block. */
    public static int func_149682_b(Block b) { return blockRegistry.func_148757_b(b); }

    /** getBlockById: air where nothing is registered. */
    public static Block func_149729_e(int id) {
        Object b = blockRegistry.func_148754_a(id);
        return b == null ? (Block) blockRegistry.func_148754_a(0) : (Block) b;
    }

    protected final void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2) {
        field_149759_B = x1; field_149760_C = y1; field_149754_D = z1; field_149755_E = x2; field_149756_F = y2; field_149757_G = z2;
    }

    public Block func_149647_a(CreativeTabs tab) { field_149772_a = tab; return this; }
    public Block func_149672_a(Block.SoundType sound) { field_149762_H = sound; return this; }
    public Block func_149663_c(String name) { field_149770_b = name; return this; }
    protected Block func_149711_c(float hardness) { field_149782_v = hardness; return this; }
    protected Block func_149715_a(float light) { field_149784_t = (int) (15.0F * light); return this; }
    public Material func_149688_o() { return field_149764_J; }
    public String func_149739_a() { return "tile." + field_149770_b; }

    public boolean func_149686_d() { return true; }
    public boolean func_149662_c() { return true; }
    public boolean func_149637_q() { return field_149764_J.func_76220_a() && func_149686_d(); }
    public boolean func_149721_r() { return field_149764_J.func_76220_a() && func_149686_d() && !func_149744_f(); }
    public boolean func_149744_f() { return false; }
    public int func_149750_m() { return field_149784_t; }
    public int func_149645_b() { return 0; }
    public int func_149701_w() { return 0; }
    public boolean func_149716_u() { return this instanceof BlockContainer; }
    public int func_149720_d(IBlockAccess world, int x, int y, int z) { return 0xFFFFFF; }
    public int func_149741_i(int meta) { return 0xFFFFFF; }
    public boolean func_149703_v() { return true; }
    public boolean func_149678_a(int meta, boolean hitLiquid) { return func_149703_v(); }
    public float func_149712_f(World world, int x, int y, int z) { return field_149782_v; }

    /** The stand-in keeps no texture atlas, so there is nothing to register. */
    public void func_149651_a(IIconRegister reg) {}
    /**
     * Always null in this stub, unlike Minecraft, which returns the block's registered icon.
     */
    public IIcon func_149691_a(int side, int meta) { return null; }
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) { return func_149691_a(side, world.func_72805_g(x, y, z)); }

    public void func_149683_g() {}
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {}

    public void func_149666_a(Item item, CreativeTabs tab, List list) { list.add(new ItemStack(item, 1, 0)); }

    /** shouldSideBeRendered: x, y, z is the neighbour; hidden behind an opaque one. */
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) { return !world.func_147439_a(x, y, z).func_149662_c(); }

    public void func_149726_b(World world, int x, int y, int z) {}
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}
    public void func_149674_a(World world, int x, int y, int z, Random rand) {}
    public void func_149734_b(World world, int x, int y, int z, Random rand) {}
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
    public void func_149724_b(World world, int x, int y, int z, Entity entity) {}
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {}
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) { return false; }
    public int func_149660_a(World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta) { return meta; }
    public boolean func_149742_c(World world, int x, int y, int z) { return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z); }
    public boolean func_149707_d(World world, int x, int y, int z, int side) { return func_149742_c(world, x, y, z); }
    public boolean func_149705_a(World world, int x, int y, int z, int side, ItemStack stack) { return func_149707_d(world, x, y, z, side); }
    public boolean func_149718_j(World world, int x, int y, int z) { return true; }

    /** breakBlock: a block keeping a tile entity drops it with the block. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        if (hasTileEntity(meta) && !(this instanceof BlockContainer)) world.func_147475_p(x, y, z);
    }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        AxisAlignedBB bb = func_149668_a(world, x, y, z);
        if (bb != null && mask.func_72326_a(bb)) list.add(bb);
    }

    /** collisionRayTrace: where the segment a-b enters this block's bounds, and through which side. */
    public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 a, Vec3 b) {
        func_149719_a(world, x, y, z);
        double[] s = {a.field_72450_a - x, a.field_72448_b - y, a.field_72449_c - z};
        double[] d = {b.field_72450_a - a.field_72450_a, b.field_72448_b - a.field_72448_b, b.field_72449_c - a.field_72449_c};
        double[] lo = {field_149759_B, field_149760_C, field_149754_D}, hi = {field_149755_E, field_149756_F, field_149757_G};
        int[] loSide = {4, 0, 2}, hiSide = {5, 1, 3};
        double in = 0, out = 1;
        int side = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < lo[i] || s[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near > in) { in = near; side = d[i] > 0 ? loSide[i] : hiSide[i]; }
            out = Math.min(out, far);
            if (in > out) return null;
        }
        // Minecraft tests the six face planes and can report the exit face; this stub clips slab
        // by slab, so a segment starting inside the bounds keeps side at -1 and gives null.
        if (side < 0) return null;
        return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(a.field_72450_a + d[0] * in, a.field_72448_b + d[1] * in, a.field_72449_c + d[2] * in));
    }

    public int func_149692_a(int meta) { return 0; }
    public int func_149745_a(Random rand) { return 1; }
    public int func_149679_a(int fortune, Random rand) { return func_149745_a(rand); }
    protected boolean func_149700_E() { return func_149686_d() && !func_149716_u(); }

    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
        // Unlike Minecraft, this stub adds no statistic or exhaustion, skips silk touch and drops
        // with fortune 0 whatever the player holds.
        func_149690_a(world, x, y, z, meta, 1.0F, 0);
    }

    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (world.field_72995_K) return;
        // Forge fires a harvest-drops event that can change the list and chance; this stub does
        // not.
        for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
            if (world.field_73012_v.nextFloat() <= chance) func_149642_a(world, x, y, z, stack);
    }

    /** dropBlockAsItem: spawns the stack as an item entity near the block centre. */
    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        // Minecraft also drops nothing when the doTileDrops game rule is off; this stub does not
        // check it.
        if (world.field_72995_K || stack == null) return;
        Random r = world.field_73012_v;
        EntityItem e = new EntityItem(world, x + r.nextFloat() * 0.7 + 0.15, y + r.nextFloat() * 0.7 + 0.15, z + r.nextFloat() * 0.7 + 0.15, stack);
        e.field_145804_b = 10;
        world.func_72838_d(e);
    }

    // Forge additions
    public TileEntity createTileEntity(World world, int meta) { return this instanceof BlockContainer ? ((BlockContainer) this).func_149915_a(world, meta) : null; }
    public boolean hasTileEntity(int meta) { return func_149716_u(); }
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) { return func_149721_r(); }
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) { return func_149744_f() && side != -1; }
    public boolean canRenderInPass(int pass) { return pass == func_149701_w(); }
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76222_j(); }
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) { return this == target; }
    public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta) { return func_149700_E(); }
    /**
     * Once a harvest tool is set this stub always answers false, unlike Forge, which weighs the
     * material, the held tool and its level.
     */
    public boolean canHarvestBlock(EntityPlayer player, int meta) { return getHarvestTool(meta) == null; }
    public String getHarvestTool(int meta) { return harvestTool[meta]; }
    public int getHarvestLevel(int meta) { return harvestLevel[meta]; }
    public void setHarvestLevel(String tool, int level) { for (int m = 0; m < 16; m++) { harvestTool[m] = tool; harvestLevel[m] = level; } }
    public int quantityDropped(int meta, int fortune, Random rand) { return func_149679_a(fortune, rand); }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        // Always the block's own item, unlike Minecraft, which asks the overridable getItemDropped
        // for each drop.
        Item item = Item.func_150898_a(this);
        int n = quantityDropped(meta, fortune, world.field_73012_v);
        for (int i = 0; item != null && i < n; i++) drops.add(new ItemStack(item, 1, func_149692_a(meta)));
        return drops;
    }

    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b, field_150500_c;

        public SoundType(String name, float volume, float pitch) { field_150501_a = name; field_150499_b = volume; field_150500_c = pitch; }
    }
}
