package intermediary.minecraft.src;

/** Common supertype of the old entities; the behaviour is in BridgedEntity. */
public abstract class Entity {
}
