// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A dropped stack: kept in watcher id 10, with its age and pickup delay. */
public class EntityItem extends Entity {
    public int field_70292_b;
    public int field_145804_b;

    public EntityItem(World world) {
        super(world);
        field_70130_N = field_70131_O = 0.25F;
        field_70129_M = field_70131_O / 2.0F;
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = (float) (Math.random() * 360.0);
        field_70159_w = Math.random() * 0.2 - 0.1;
        field_70181_x = 0.2;
        field_70179_y = Math.random() * 0.2 - 0.1;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    protected void func_70088_a() { field_70180_af.func_82709_a(10, 5); }

    public void func_92058_a(ItemStack stack) { field_70180_af.func_75692_b(10, stack); }
    public ItemStack func_92059_d() { return field_70180_af.func_82710_f(10); }

    /** Falls, slows, counts down the pickup delay and is gone after 6000 ticks. */
    public void func_70071_h_() {
        // Unlike Minecraft, this stub's item never merges with nearby item stacks, is not pushed
        // out of blocks and does not burn in lava or fire; it only falls, slows down and ages.
        super.func_70071_h_();
        if (field_145804_b > 0) field_145804_b--;
        field_70181_x -= 0.04;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        float friction = field_70122_E ? 0.588F : 0.98F;
        field_70159_w *= friction;
        field_70181_x *= 0.98;
        field_70179_y *= friction;
        if (field_70122_E) field_70181_x *= -0.5;
        if (++field_70292_b >= 6000) func_70106_y();
    }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("Age", field_70292_b);
        tag.func_74768_a("PickupDelay", field_145804_b);
        if (func_92059_d() != null) tag.func_74782_a("Item", func_92059_d().func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound tag) {
        field_70292_b = tag.func_74762_e("Age");
        field_145804_b = tag.func_74762_e("PickupDelay");
        func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("Item")));
        if (func_92059_d() == null) func_70106_y();
    }
}
