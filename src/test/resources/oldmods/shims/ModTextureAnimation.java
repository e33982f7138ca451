// Shim of the 1.2.5 ModLoader texture animation.
public class ModTextureAnimation extends cpw.mods.fml.client.FMLTextureFX {
	public ModTextureAnimation(int index) { super(index); }
}
