// Hands ModLoader a static terrain texture, an FML animation counting its ticks, and a 2x2-slot items animation.
public class mod_FcAnim extends BaseMod {
	public String getVersion() { return "1"; }
	public void load() {}

	/**
	 * Registers the three animations with ModLoader, at icon indexes 2, 3 and 4.
	 */
	public void onRegisterAnimations() {
		ModLoader.addAnimation(new FcStatic());
		// In Java source FMLTextureFX is not a tt here, so the cast passes through Object to
		// compile.
		ModLoader.addAnimation((tt) (Object) new FcCounter());
		ModLoader.addAnimation((tt) (Object) new FcItemAnim());
	}

	/**
	 * Gives every 4-byte pixel the values r, g and b with alpha byte -1 (0xFF, opaque); a.length
	 * must be a multiple of 4.
	 */
	static void fill(byte[] a, int r, int g, int b) {
		for (int i = 0; i < a.length; i += 4) { a[i] = (byte) r; a[i + 1] = (byte) g; a[i + 2] = (byte) b; a[i + 3] = -1; }
	}
}

class FcStatic extends ModTextureStatic {
	FcStatic() { super(2); mod_FcAnim.fill(a, 10, 20, 30); }
}

class FcCounter extends cpw.mods.fml.client.FMLTextureFX {
	int ticks;
	FcCounter() { super(3); }
	/**
	 * Red goes up by one on each call, so a frame shows the call count; at 256 the byte wraps back
	 * to 0.
	 */
	public void a() { mod_FcAnim.fill(a, ++ticks, 0, 0); }
}

class FcItemAnim extends ModTextureAnimation {
	FcItemAnim() { super(4); f = 1; e = 2; }
	public void a() { mod_FcAnim.fill(a, 0, 0, 99); }
}
