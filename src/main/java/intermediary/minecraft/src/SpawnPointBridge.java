/*
 * Holds a mutable spawn position as three integer coordinates, set by the constructor.
 */
package intermediary.minecraft.src;

/** A world's spawn position. */
public class SpawnPointBridge {

    public int posX;
    public int posY;
    public int posZ;

    public SpawnPointBridge(int x, int y, int z) {
        posX = x;
        posY = y;
        posZ = z;
    }
}
