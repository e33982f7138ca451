// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;

/** Clears the blocks within its radius and hurts the entities within twice that; a flaming one sets fire. */
public class Explosion {
    private final World field_77287_j;
    public double field_77284_b, field_77285_c, field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;
    public boolean field_77286_a;
    public List<ChunkCoordinates> field_77281_g = new ArrayList<ChunkCoordinates>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        field_77287_j = world; field_77283_e = exploder; field_77284_b = x; field_77285_c = y; field_77282_d = z; field_77280_f = size;
    }

    /** doExplosionA: finds the blocks to clear and damages entities by distance. */
    public void func_77278_a() {
        int r = (int) Math.ceil(field_77280_f);
        for (int x = (int) field_77284_b - r; x <= field_77284_b + r; x++)
            for (int y = (int) field_77285_c - r; y <= field_77285_c + r; y++)
                for (int z = (int) field_77282_d - r; z <= field_77282_d + r; z++)
                    if (dist(x + 0.5, y + 0.5, z + 0.5) <= field_77280_f && !field_77287_j.func_147437_c(x, y, z)) field_77281_g.add(new ChunkCoordinates(x, y, z));
        double d = field_77280_f * 2.0;
        for (Object o : field_77287_j.func_72839_b(field_77283_e, AxisAlignedBB.func_72330_a(field_77284_b - d, field_77285_c - d, field_77282_d - d, field_77284_b + d, field_77285_c + d, field_77282_d + d))) {
            Entity e = (Entity) o;
            double near = 1.0 - dist(e.field_70165_t, e.field_70163_u, e.field_70161_v) / d;
            if (near > 0) e.func_70097_a(new DamageSource("explosion"), (int) ((near * near + near) / 2.0 * 8.0 * field_77280_f + 1.0));
        }
    }

    private double dist(double x, double y, double z) {
        return Math.sqrt((x - field_77284_b) * (x - field_77284_b) + (y - field_77285_c) * (y - field_77285_c) + (z - field_77282_d) * (z - field_77282_d));
    }

    /** doExplosionB: drops and clears the blocks found. */
    public void func_77279_a(boolean particles) {
        for (ChunkCoordinates c : field_77281_g) {
            World w = field_77287_j;
            w.func_147439_a(c.field_71574_a, c.field_71572_b, c.field_71573_c).func_149690_a(w, c.field_71574_a, c.field_71572_b, c.field_71573_c, w.func_72805_g(c.field_71574_a, c.field_71572_b, c.field_71573_c), 1.0F / field_77280_f, 0);
            w.func_147465_d(c.field_71574_a, c.field_71572_b, c.field_71573_c, Blocks.field_150350_a, 0, 3);
        }
        // a flaming explosion sets fire where it cleared a block that stands on one it left
        if (field_77286_a) for (ChunkCoordinates c : field_77281_g)
            if (field_77287_j.func_147439_a(c.field_71574_a, c.field_71572_b - 1, c.field_71573_c).func_149662_c()) field_77287_j.func_147449_b(c.field_71574_a, c.field_71572_b, c.field_71573_c, Blocks.field_150480_ab);
    }
}
