/*
 * Passes its index unchanged to the FMLTextureFX constructor.
 */
package net.minecraft.src;

import intermediary.fml.client.FMLTextureFX;

public class ModTextureAnimation extends FMLTextureFX
{

	public ModTextureAnimation(int index) {
		super(index);
	}
	
}
