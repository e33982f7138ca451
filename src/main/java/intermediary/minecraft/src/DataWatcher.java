package intermediary.minecraft.src;

/** Type of BridgedEntity.dataWatcher. */
public class DataWatcher {
}
