/*
 * Sets up a 0.2-sized entity at a point with the given motion, plus up to 0.4 of random jitter
 * either way on each axis. It then rescales that motion to a random length and adds upward lift.
 */
package intermediary.minecraft.src;

/** Old (1.2.5) obf name of the particle: a small entity thrown off with a random spread. */
public class rt extends nn {

    public rt(World2 world, double x, double y, double z, double mx, double my, double mz) {
        super(world);
        setSize(0.2F, 0.2F);
        yOffset = height / 2.0F;
        setPosition(x, y, z);
        motionX = mx + (Math.random() * 2.0D - 1.0D) * 0.4D;
        motionY = my + (Math.random() * 2.0D - 1.0D) * 0.4D;
        motionZ = mz + (Math.random() * 2.0D - 1.0D) * 0.4D;
        // The speed lies between 0.15 and 0.45. After the 0.4 factor, the motion length before the
        // Y lift is therefore 0.06 to 0.18.
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double len = MathHelper.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
        motionX = motionX / len * speed * 0.4D;
        motionY = motionY / len * speed * 0.4D + 0.1D;
        motionZ = motionZ / len * speed * 0.4D;
    }
}
