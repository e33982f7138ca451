/*
 * An abstract renderer with one method that takes an old tile entity, a position and a partial
 * tick.
 */
package intermediary.minecraft.src;

// Old TileEntitySpecialRenderer
public abstract class aar {
	public abstract void a(kw tileEntity, double x, double y, double z, float partialTicks);
}
