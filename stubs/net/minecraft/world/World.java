// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Keeps blocks, metadata, tile entities and entities by position (y 0-255; unset positions are air) and answers from them.
 * Sky light is 15 where the sky is seen, block light is the block's own; no block gives redstone power.
 */
public abstract class World implements IBlockAccess {
    public final WorldProvider field_73011_w;
    public Random field_73012_v;
    public boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public float field_73004_o, field_73017_q;
    protected final ISaveHandler field_73019_z;
    protected IChunkProvider field_73020_y;
    protected long worldTime;
    private final long seed;
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();

    public World(ISaveHandler saveHandler, WorldProvider provider, long seed) {
        field_73019_z = saveHandler;
        field_73011_w = provider;
        this.seed = seed;
        field_73012_v = new Random(seed);
        provider.func_76558_a(this);
        field_73020_y = new ChunkProviderServer(this);
    }

    private static long key(int x, int y, int z) { return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF); }

    public Block func_147439_a(int x, int y, int z) {
        Block b = y < 0 || y >= 256 ? null : blocks.get(key(x, y, z));
        return b == null ? Blocks.field_150350_a : b;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer m = metadata.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z) == Blocks.field_150350_a; }
    public boolean func_147449_b(int x, int y, int z, Block block) { return func_147465_d(x, y, z, block, 0, 3); }

    /** setBlock: the old block is broken and the new one added; flag 1 tells the neighbours. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        // Flags 2 and 4, which in the game send the change to clients, are ignored here, and no
        // light is recomputed after the change.
        if (y < 0 || y >= 256 || old == block && oldMeta == meta) return false;
        long k = key(x, y, z);
        if (block == Blocks.field_150350_a) blocks.remove(k);
        else blocks.put(k, block);
        if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
        else if (old.hasTileEntity(oldMeta)) func_147475_p(x, y, z);
        setMeta(k, meta);
        if (!field_72995_K) block.func_149726_b(this, x, y, z);
        if (block.hasTileEntity(meta) && func_147438_o(x, y, z) == null) func_147455_a(x, y, z, block.createTileEntity(this, meta));
        if (!field_72995_K && (flags & 1) != 0) func_147444_c(x, y, z, old);
        return true;
    }

    private void setMeta(long k, int meta) {
        if ((meta & 15) == 0) metadata.remove(k);
        else metadata.put(k, meta & 15);
    }

    /** setBlockMetadataWithNotify */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (y < 0 || y >= 256 || func_72805_g(x, y, z) == (meta & 15)) return false;
        setMeta(key(x, y, z), meta);
        if (!field_72995_K && (flags & 1) != 0) func_147444_c(x, y, z, func_147439_a(x, y, z));
        return true;
    }

    /** notifyBlockChange: tells the six neighbours (func_147459_d), each through func_147460_e. */
    public void func_147444_c(int x, int y, int z, Block block) { func_147459_d(x, y, z, block); }
    public void func_147459_d(int x, int y, int z, Block block) {
        for (int[] d : new int[][] {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}}) func_147460_e(x + d[0], y + d[1], z + d[2], block);
    }
    public void func_147460_e(int x, int y, int z, Block block) {
        if (!field_72995_K) func_147439_a(x, y, z).func_149695_a(this, x, y, z, block);
    }

    /** No renderer or sound system listens to the stand-in's world, so these have no one to tell. */
    public void func_147471_g(int x, int y, int z) {}
    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {}
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {}
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {}

    public TileEntity func_147438_o(int x, int y, int z) { return tileEntities.get(key(x, y, z)); }

    public void func_147455_a(int x, int y, int z, TileEntity te) {
        if (te == null) return;
        te.func_145834_a(this);
        te.field_145851_c = x; te.field_145848_d = y; te.field_145849_e = z;
        tileEntities.put(key(x, y, z), te);
    }

    public void func_147475_p(int x, int y, int z) { tileEntities.remove(key(x, y, z)); }

    /** canPlaceEntityOnSide: the spot is replaceable, the block agrees, and no living entity is in the way. */
    public boolean func_147472_a(Block block, int x, int y, int z, boolean skipCollision, int side, Entity entity, ItemStack stack) {
        AxisAlignedBB box = skipCollision ? null : block.func_149668_a(this, x, y, z);
        if (box != null)
            for (Object o : func_72839_b(entity, box))
                if (o instanceof EntityLivingBase && !((Entity) o).field_70128_L) return false;
        return func_147439_a(x, y, z).isReplaceable(this, x, y, z) && block.func_149705_a(this, x, y, z, side, stack);
    }

    /** No block in the stand-in gives redstone power. */
    public int func_72879_k(int x, int y, int z, int side) { return 0; }
    /**
     * These two also ignore the blocks around, where the game asks each neighbour for the power it
     * gives.
     */
    public boolean func_94574_k(int x, int y, int z, int side) { return false; }
    public boolean func_72864_z(int x, int y, int z) { return false; }

    /**
     * Any y from 0 to 255 counts as present here; the game also requires the chunk to be loaded.
     */
    public boolean func_72899_e(int x, int y, int z) { return y >= 0 && y < 256; }
    public boolean func_72904_c(int x1, int y1, int z1, int x2, int y2, int z2) { return y2 >= 0 && y1 < 256; }
    public boolean func_72873_a(int x, int y, int z, int r) { return func_72904_c(x - r, y - r, z - r, x + r, y + r, z + r); }
    public int func_72800_K() { return 256; }
    public BiomeGenBase func_72807_a(int x, int z) { return BiomeGenBase.field_76772_c; }
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side) { return isSideSolid(x, y, z, side, false); }
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
        return y < 0 || y >= 256 ? _default : func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
    }

    public Chunk func_72938_d(int x, int z) { return func_72964_e(x >> 4, z >> 4); }
    public Chunk func_72964_e(int cx, int cz) { return field_73020_y.func_73154_d(cx, cz); }
    public ISaveHandler func_72860_G() { return field_73019_z; }
    public IChunkProvider func_72863_F() { return field_73020_y; }
    public long func_72905_C() { return seed; }
    public long func_82737_E() { return worldTime; }

    /**
     * Only the clock advances; the game's tick also runs weather, mob spawning and scheduled block
     * updates.
     */
    public void func_72835_b() { worldTime++; }

    /** getHeightValue: one above the highest non-air block. */
    public int func_72976_f(int x, int z) {
        // Any non-air block counts here, whereas the game's height map skips blocks that let light
        // through, such as glass.
        for (int y = 255; y >= 0; y--) if (!func_147437_c(x, y, z)) return y + 1;
        return 0;
    }

    public boolean func_72937_j(int x, int y, int z) { return y >= func_72976_f(x, z); }
    public ChunkCoordinates func_72861_E() { return new ChunkCoordinates(0, func_72976_f(0, 0), 0); }
    public boolean func_72962_a(EntityPlayer player, int x, int y, int z) { return true; }

    /** getCelestialAngle: 0.0 is noon, a day is 24000 ticks. */
    public float func_72826_c(float partialTicks) {
        float f = ((int) (func_82737_E() % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) f++;
        if (f > 1.0F) f--;
        float g = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0) / 2.0);
        return f + (g - f) / 3.0F;
    }

    public int func_72853_d() { return (int) (func_82737_E() / 24000L % 8L + 8L) % 8; }
    /**
     * partialTicks is ignored here; the game blends the previous and current strength by it, and
     * does the same for thunder on the next line.
     */
    public float func_72867_j(float partialTicks) { return field_73004_o; }
    public float func_72819_i(float partialTicks) { return field_73017_q * func_72867_j(partialTicks); }
    public boolean func_72896_J() { return func_72867_j(1.0F) > 0.2F; }
    public boolean func_72911_I() { return func_72819_i(1.0F) > 0.9F; }

    /** calculateSkylightSubtracted: 0 at noon in clear weather, up to 11 at night. */
    public int func_72967_a(float partialTicks) {
        float f = 1.0F - (float) (Math.cos(func_72826_c(partialTicks) * Math.PI * 2.0) * 2.0 + 0.5);
        f = 1.0F - Math.max(0.0F, Math.min(1.0F, f));
        f *= 1.0F - func_72867_j(partialTicks) * 5.0F / 16.0F;
        f *= 1.0F - func_72819_i(partialTicks) * 5.0F / 16.0F;
        return (int) ((1.0F - f) * 11.0F);
    }

    public boolean func_72935_r() { return func_72967_a(1.0F) < 4; }

    /**
     * Light never spreads here, while in the game it reaches neighbouring blocks, losing one level
     * per step.
     */
    private int light(int x, int y, int z, int skyDarkness) {
        if (y < 0) return 0;
        int sky = func_72937_j(x, y, z) ? 15 - skyDarkness : 0;
        return Math.max(sky, y >= 256 ? 0 : func_147439_a(x, y, z).func_149750_m());
    }

    public int func_72957_l(int x, int y, int z) { return light(x, y, z, func_72967_a(1.0F)); }
    public int func_72883_k(int x, int y, int z) { return light(x, y, z, 0); }

    public float func_72801_o(int x, int y, int z) {
        float f = 1.0F - func_72957_l(x, y, z) / 15.0F;
        return (1.0F - f) / (f * 3.0F + 1.0F);
    }

    public int func_72802_i(int x, int y, int z, int minBlockLight) {
        int sky = func_72937_j(x, y, z) ? 15 : 0;
        return sky << 20 | Math.max(minBlockLight, func_147439_a(x, y, z).func_149750_m()) << 4;
    }

    /** Light is worked out from the blocks when read, so there is nothing stored to update. */
    public boolean func_147451_t(int x, int y, int z) { return func_72899_e(x, y, z); }
    public boolean func_147463_c(EnumSkyBlock type, int x, int y, int z) { return func_72899_e(x, y, z); }

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity e) {
        // Always succeeds; the game refuses an entity in an unloaded chunk and posts Forge's
        // cancelable EntityJoinWorldEvent.
        e.field_70170_p = this;
        field_72996_f.add(e);
        if (e instanceof EntityPlayer) field_73010_i.add(e);
        return true;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Object o : field_72996_f) if (o != except && ((Entity) o).field_70121_D.func_72326_a(box)) list.add(o);
        return list;
    }

    /** getCollidingBoundingBoxes: the collision boxes of the blocks within box. */
    public List func_72945_a(Entity entity, AxisAlignedBB box) {
        List list = new ArrayList();
        // Only block boxes are gathered; the game also adds the boxes of nearby entities such as
        // boats and minecarts.
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.floor(box.field_72336_d + 1); x++)
            for (int z = (int) Math.floor(box.field_72339_c); z < Math.floor(box.field_72334_f + 1); z++)
                for (int y = (int) Math.floor(box.field_72338_b - 1); y < Math.floor(box.field_72337_e + 1); y++)
                    func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, list, entity);
        return list;
    }

    public EntityPlayer func_72977_a(double x, double y, double z, double maxDistance) {
        EntityPlayer best = null;
        double bestSq = -1;
        for (Object o : field_73010_i) {
            EntityPlayer p = (EntityPlayer) o;
            double dx = p.field_70165_t - x, dy = p.field_70163_u - y, dz = p.field_70161_v - z, sq = dx * dx + dy * dy + dz * dz;
            if ((maxDistance < 0 || sq < maxDistance * maxDistance) && (bestSq < 0 || sq < bestSq)) { best = p; bestSq = sq; }
        }
        return best;
    }

    /** rayTraceBlocks: the first block along a-b whose box the segment hits; a MISS result when none. */
    public MovingObjectPosition func_147447_a(Vec3 a, Vec3 b, boolean hitLiquid, boolean ignoreNoBox, boolean returnLast) {
        double dx = b.field_72450_a - a.field_72450_a, dy = b.field_72448_b - a.field_72448_b, dz = b.field_72449_c - a.field_72449_c;
        // Sampling sixteen points per block length replaces the game's exact face-to-face
        // stepping, which also stops after 200 blocks.
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 16) + 1;
        int lx = 0, ly = -1, lz = 0;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            int x = (int) Math.floor(a.field_72450_a + dx * t), y = (int) Math.floor(a.field_72448_b + dy * t), z = (int) Math.floor(a.field_72449_c + dz * t);
            if (i > 0 && x == lx && y == ly && z == lz) continue;
            lx = x; ly = y; lz = z;
            Block block = func_147439_a(x, y, z);
            if ((!ignoreNoBox || block.func_149668_a(this, x, y, z) != null) && block.func_149678_a(func_72805_g(x, y, z), hitLiquid)) {
                MovingObjectPosition hit = block.func_149731_a(this, x, y, z, a, b);
                if (hit != null) return hit;
            }
        }
        // The game returns null when nothing is hit, unless returnLast is set.
        return new MovingObjectPosition(lx, ly, lz, -1, b, false);
    }

    /** getBlockDensity: the share of the box's corners and centre that see v unblocked. */
    public float func_72842_a(Vec3 v, AxisAlignedBB b) {
        int open = 0;
        double[] xs = {b.field_72340_a, b.field_72336_d}, ys = {b.field_72338_b, b.field_72337_e}, zs = {b.field_72339_c, b.field_72334_f};
        for (int i = 0; i < 9; i++) {
            Vec3 p = i == 8 ? Vec3.func_72443_a((xs[0] + xs[1]) / 2, (ys[0] + ys[1]) / 2, (zs[0] + zs[1]) / 2) : Vec3.func_72443_a(xs[i & 1], ys[i >> 1 & 1], zs[i >> 2]);
            if (func_147447_a(p, v, false, false, false).field_72313_a == MovingObjectPosition.MovingObjectType.MISS) open++;
        }
        return open / 9.0F;
    }

    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoke) {
        return func_72885_a(exploder, x, y, z, size, false, smoke);
    }

    /** newExplosion: a flaming one also sets fire. */
    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoke) {
        // smoke goes unused: in the game an explosion whose smoking flag is off breaks no blocks,
        // but this one always clears them.
        Explosion e = new Explosion(this, exploder, x, y, z, size);
        e.field_77286_a = flaming;
        e.func_77278_a();
        e.func_77279_a(true);
        return e;
    }

    /** tick: the world clock advances. */

    /** updateEntities: ticks live entities and tile entities; dead entities are removed. */
    public void func_72939_s() {
        for (Object o : new ArrayList(field_72996_f)) {
            Entity e = (Entity) o;
            if (!e.field_70128_L) e.func_70071_h_();
            if (e.field_70128_L) { field_72996_f.remove(e); field_73010_i.remove(e); }
        }
        // Every stored tile entity ticks; the game skips invalid ones, ones in unloaded chunks
        // and, under Forge, ones whose canUpdate is false.
        for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values())) te.func_145845_h();
    }
}
