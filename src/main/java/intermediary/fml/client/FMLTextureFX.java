/*
 * Extends tt with an index constructor, two public size fields (256 is 16 squared), and an empty
 * setup hook.
 */
package intermediary.fml.client;

import intermediary.minecraft.src.tt;

public class FMLTextureFX extends tt implements ITextureFX {
	public int tileSizeSquare = 256;
	public int tileSizeBase = 16;

	public FMLTextureFX(int index) {
		super(index);
	}

	// Intermediary hackage
	protected void setup()
	{
		
	}
}
