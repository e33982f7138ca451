import net.minecraft.src.BoundingBox;

// Walk-through, as reeds: narrow bounds, no collision box.
public class BlockReed extends pb {
	public BlockReed(int id) {
		super(id, 73, null);
		minX = minZ = 0.25;
		maxX = maxZ = maxY = 0.75;
	}
	public BoundingBox getCollisionBoundingBox(xd w, int x, int y, int z) { return null; }
}
