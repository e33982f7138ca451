package intermediary.minecraft.src;

/** Result type of World.createExplosion. */
public class ExplosionBridge {
}
