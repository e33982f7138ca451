/*
 * Block2 subclass whose two constructors both pass only the ID and material upward; the texture
 * and flag arguments are dropped.
 */
package intermediary.minecraft.src;

public class OldBlockBridge extends pb
{
	public OldBlockBridge(int blockID, Material2 material)
	{
		super(blockID, material);
	}

	public OldBlockBridge(int blockID, int texture, Material2 material, boolean flag)
	{
		super(blockID, material);
	}

}
