// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public static double field_70556_an, field_70554_ao, field_70555_ap;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;

    protected EntityFX(World world, double x, double y, double z) {
        super(world);
        func_70107_b(x, y, z);
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70544_f = (world.field_73012_v.nextFloat() * 0.5F + 0.5F) * 2.0F;
        field_70547_e = (int) (4.0F / (world.field_73012_v.nextFloat() * 0.9F + 0.1F));
    }

    /** entityInit: particles watch nothing. */
    protected void func_70088_a() {}

    /** readEntityFromNBT: particles are not saved. */
    protected void func_70037_a(NBTTagCompound tag) {}

    /** writeEntityToNBT: particles are not saved. */
    protected void func_70014_b(NBTTagCompound tag) {}

    /** onUpdate: ages, dies at its maximum age, drifts with slowing motion. */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        if (field_70546_d++ >= field_70547_e) func_70106_y();
        // Before this move, the game lowers vertical motion by 0.04 times the particle's gravity;
        // this stub has no gravity term.
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
        if (field_70122_E) {
            field_70159_w *= 0.7D;
            field_70179_y *= 0.7D;
        }
    }

    /** renderParticle: a camera-facing quad at the interpolated position. */
    public void func_70539_a(Tessellator t, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
        float scale = 0.1F * field_70544_f;
        float x = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
        float y = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
        float z = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);
        // The game takes these UVs from the particle's cell in the sheet and sets its colour and
        // alpha first; this stub always spans the whole texture, 0 to 1, and sets no colour.
        t.func_78374_a(x - rotX * scale - rotYZ * scale, y - rotXZ * scale, z - rotZ * scale - rotXY * scale, 1, 1);
        t.func_78374_a(x - rotX * scale + rotYZ * scale, y + rotXZ * scale, z - rotZ * scale + rotXY * scale, 1, 0);
        t.func_78374_a(x + rotX * scale + rotYZ * scale, y + rotXZ * scale, z + rotZ * scale + rotXY * scale, 0, 0);
        t.func_78374_a(x + rotX * scale - rotYZ * scale, y - rotXZ * scale, z + rotZ * scale - rotXY * scale, 0, 1);
    }

    /** getFXLayer: 0 draws from the particle sheet. */
    public int func_70537_b() { return 0; }
}
