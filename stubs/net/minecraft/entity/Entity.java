// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
    private static int field_70152_a;
    private int field_145783_c = field_70152_a++;
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s, field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y, field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E, field_70128_L, field_70145_X, field_70160_al;
    public float field_70129_M, field_70138_W, field_70143_R;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public int field_70173_aa;
    protected Random field_70146_Z = new Random();
    protected DataWatcher field_70180_af;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        field_70180_af = new DataWatcher();
        field_70180_af.func_75682_a(0, Byte.valueOf((byte) 0));
        field_70180_af.func_75682_a(1, Short.valueOf((short) 300));
        func_70088_a();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound tag);
    protected abstract void func_70014_b(NBTTagCompound tag);

    public DataWatcher func_70096_w() { return field_70180_af; }
    public int func_145782_y() { return field_145783_c; }
    public UUID func_110124_au() { return field_96093_i; }
    /**
     * In this stub the name is the class's simple name, unlike Minecraft, which gives the
     * translated name of the entity's registered string, or of "generic" when it has none.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }
    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70067_L() { return false; }
    public boolean func_70093_af() { return (field_70180_af.func_75683_a(0) & 2) != 0; }
    public int func_70086_ai() { return field_70180_af.func_75693_b(1); }
    /**
     * In this stub the base entity's eye height is 0.85 of its height, unlike Minecraft, where
     * Entity gives 0 and only EntityLivingBase and its subclasses use 0.85 of the height.
     */
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    /** Forge: entities draw in the first render pass. */
    public boolean shouldRenderInPass(int pass) { return pass == 0; }

    /** setPosition: also places the bounding box. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
        float w = field_70130_N / 2.0F;
        double by = y - field_70129_M;
        field_70121_D.func_72324_b(x - w, by, z - w, x + w, by + field_70131_O, z + w);
    }

    public void func_70016_h(double x, double y, double z) { field_70159_w = x; field_70181_x = y; field_70179_y = z; }

    /** onUpdate: remembers the previous position and counts the tick. */
    public void func_70071_h_() {
        // Unlike Minecraft, this stub's update does no fire, water, portal or fall-into-the-void
        // handling; it only records the previous position and rotation and counts the tick.
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
    }

    /** moveEntity: moves along each axis in turn unless that puts the box into a block's collision box (never with noClip). */
    public void func_70091_d(double dx, double dy, double dz) {
        // In this stub a blocked axis loses its whole move, tried in x, y, z order. Minecraft
        // instead shortens the move to touch the block, tries y first, and handles step height and
        // sneaking at edges.
        double[] d = {dx, dy, dz};
        for (int a = 0; a < 3; a++) {
            AxisAlignedBB moved = field_70121_D.func_72329_c().func_72317_d(a == 0 ? d[0] : 0, a == 1 ? d[1] : 0, a == 2 ? d[2] : 0);
            if (field_70145_X || field_70170_p.func_72945_a(this, moved).isEmpty()) field_70121_D.func_72328_c(moved);
            else d[a] = 0;
        }
        field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0;
        field_70163_u = field_70121_D.field_72338_b + field_70129_M;
        field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0;
        field_70122_E = dy < 0 && d[1] == 0;
        if (d[0] != dx) field_70159_w = 0;
        if (d[1] != dy) field_70181_x = 0;
        if (d[2] != dz) field_70179_y = 0;
        field_70143_R = field_70122_E ? 0 : field_70143_R - (float) Math.min(d[1], 0);
    }

    /** pushOutOfBlocks: inside a normal cube, gets a push towards the nearest open side (x, z or up). */
    protected boolean func_145771_j(double x, double y, double z) {
        int i = (int) Math.floor(x), j = (int) Math.floor(y), k = (int) Math.floor(z), best = 2;
        double bestDist = 9999;
        double[] dist = {x - i, i + 1 - x, j + 1 - y, z - k, k + 1 - z};
        int[][] off = {{-1, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        if (!field_70170_p.func_147439_a(i, j, k).func_149637_q()) return false;
        for (int n = 0; n < 5; n++)
            if (!field_70170_p.func_147439_a(i + off[n][0], j + off[n][1], k + off[n][2]).func_149637_q() && dist[n] < bestDist) bestDist = dist[best = n];
        float f = field_70146_Z.nextFloat() * 0.2F + 0.1F;
        field_70159_w = off[best][0] == 0 ? field_70159_w : off[best][0] * f;
        field_70181_x = off[best][1] == 0 ? field_70181_x : f;
        field_70179_y = off[best][2] == 0 ? field_70179_y : off[best][2] * f;
        return true;
    }

    /** isInRangeToRender3d */
    public boolean func_145770_h(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return func_70112_a(dx * dx + dy * dy + dz * dz);
    }

    /** isInRangeToRenderDist: within 64 average box edges (squared distance given). */
    public boolean func_70112_a(double distSq) {
        AxisAlignedBB b = field_70121_D;
        double edge = (b.field_72336_d - b.field_72340_a + b.field_72337_e - b.field_72338_b + b.field_72334_f - b.field_72339_c) / 3.0 * 64.0;
        return distSq < edge * edge;
    }

    /** isInsideOfMaterial: the block at eye height is of the material. */
    public boolean func_70055_a(Material m) {
        // In this stub only the material of the block at eye height is compared. For liquids,
        // Minecraft also checks that the eye is below the liquid's surface.
        double eye = field_70163_u + func_70047_e();
        return field_70170_p.func_147439_a((int) Math.floor(field_70165_t), (int) Math.floor(eye), (int) Math.floor(field_70161_v)).func_149688_o() == m;
    }

    /** getBrightness at two thirds of the entity's height. */
    public float func_70013_c(float partialTicks) {
        int x = (int) Math.floor(field_70165_t), z = (int) Math.floor(field_70161_v);
        int y = (int) Math.floor(field_70163_u - field_70129_M + (field_70121_D.field_72337_e - field_70121_D.field_72338_b) * 0.66);
        return field_70170_p.func_72899_e(x, y, z) ? field_70170_p.func_72801_o(x, y, z) : 0.0F;
    }
}
