/*
 * A living entity type that only forwards its world to EntityLivingBase.
 */
package intermediary.minecraft.src;

public class LivingEntityWorld extends EntityLivingBase {

    public LivingEntityWorld(World world) {
        super(world);

    }
}
