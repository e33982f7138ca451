// Shim of the 1.2.5 FML texture animation (cpw/mods/fml/ is remapped to intermediary/fml/). It extends tt, which a
// named package cannot name here, so it repeats tt's members; mods cast it to tt for ModLoader.addAnimation.
package cpw.mods.fml.client;

public class FMLTextureFX {
	public byte[] a;
	public int b, e, f;
	public FMLTextureFX(int index) {}
	public void a() {}
}
