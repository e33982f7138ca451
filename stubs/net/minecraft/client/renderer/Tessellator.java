// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Keeps the vertices it is given ({x, y, z, u, v} with the translation added); draw() hands them to the (absent) GL. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    /** The shape being built. */
    public final List<double[]> vertices = new ArrayList<double[]>();
    /** The vertices of the last draw() and the number drawn since start-up. */
    public final List<double[]> lastDrawn = new ArrayList<double[]>();
    public int drawnVertexCount;
    public int field_78409_u;
    private boolean field_78415_z;
    private double field_78408_v, field_78407_w, field_78417_x;
    private double field_78411_k, field_78413_l;

    public void func_78382_b() { func_78371_b(7); }

    public void func_78371_b(int drawMode) {
        if (field_78415_z) throw new IllegalStateException("Already tesselating!");
        field_78415_z = true;
        field_78409_u = drawMode;
        vertices.clear();
    }

    public void func_78373_b(double x, double y, double z) {
        field_78408_v = x;
        field_78407_w = y;
        field_78417_x = z;
    }

    public void func_78385_a(double u, double v) {
        field_78411_k = u;
        field_78413_l = v;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        func_78385_a(u, v);
        func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z) {
        if (!field_78415_z) throw new IllegalStateException("Not tesselating!");
        vertices.add(new double[] { x + field_78408_v, y + field_78407_w, z + field_78417_x, field_78411_k, field_78413_l });
    }

    /** Returns the bytes drawn (32 a vertex). */
    public int func_78381_a() {
        if (!field_78415_z) throw new IllegalStateException("Not tesselating!");
        field_78415_z = false;
        lastDrawn.clear();
        lastDrawn.addAll(vertices);
        drawnVertexCount += vertices.size();
        vertices.clear();
        return lastDrawn.size() * 32;
    }
}
