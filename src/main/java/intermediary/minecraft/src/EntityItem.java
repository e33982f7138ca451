/*
 * Builds a dropped stack in one of two ways. From a native item entity, it converts that entity's
 * stack and copies its age and pickup delay into both the old and the im_ fields. As a new
 * old-side entity in a world, it sets a small size, a random spin and a random sideways drift.
 */
package intermediary.minecraft.src;

import net.cytevex.intermediary.BridgeUtil;

/** A dropped stack. age and pickupDelay are the old side's values, im_* the last ones synced. */
public class EntityItem extends nn {

    public net.minecraft.entity.item.EntityItem bridgedItemEntity;
    public ItemStack2 stack;
    public int age;
    public int im_age;
    public int pickupDelay;
    public int im_delayBeforeCanPickup;

    public EntityItem(net.minecraft.entity.item.EntityItem item) {
        super(item);
        bridgedItemEntity = item;
        stack = BridgeUtil.bridgeItemStackIn(item.func_92059_d());
        // Chained assignment starts both copies equal, so they agree until the old side changes
        // one of them.
        im_age = age = item.field_70292_b;
        im_delayBeforeCanPickup = pickupDelay = item.field_145804_b;
    }

    public EntityItem(World2 world, double x, double y, double z, ItemStack2 stack) {
        super(world);
        setSize(0.25F, 0.25F);
        // Half of the height; with a height of 0.25 this gives 0.125.
        yOffset = height / 2.0F;
        setPosition(x, y, z);
        this.stack = stack;
        rotationYaw = (float) (Math.random() * 360.0D);
        // Sideways speed is uniform in [-0.1, 0.1) on each of the x and z axes, while the upward
        // speed is always 0.2.
        motionX = Math.random() * 0.2D - 0.1D;
        motionY = 0.2D;
        motionZ = Math.random() * 0.2D - 0.1D;
    }
}
