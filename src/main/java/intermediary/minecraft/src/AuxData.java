package intermediary.minecraft.src;

/** Type of the per-world data World.getAuxData / setAuxData name. */
public class AuxData {
}
