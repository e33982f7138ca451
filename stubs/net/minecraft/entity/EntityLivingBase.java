// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public boolean field_82175_bq;
    public int field_110158_av;
    public float field_70733_aJ;

    public EntityLivingBase(World world) { super(world); }

    /** Health is watched under id 6. */
    protected void func_70088_a() { field_70180_af.func_75682_a(6, Float.valueOf(20.0F)); }
    protected void func_70037_a(NBTTagCompound tag) { func_70606_j(tag.func_74760_g("HealF")); }
    protected void func_70014_b(NBTTagCompound tag) { tag.func_74776_a("HealF", func_110143_aJ()); }

    public float func_110143_aJ() { return field_70180_af.func_111145_d(6); }
    public void func_70606_j(float health) { field_70180_af.func_75692_b(6, Float.valueOf(health)); }

    /** attackEntityFrom: takes the damage off the health; dies at 0. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L || func_110143_aJ() <= 0) return false;
        func_70606_j(Math.max(0, func_110143_aJ() - amount));
        if (func_110143_aJ() <= 0) func_70106_y();
        return true;
    }
}
