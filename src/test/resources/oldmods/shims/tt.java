// Shim of the 1.2.5 texture animation class (TextureFX): a = RGBA pixels, b = icon index, e = tile size, f = atlas.
public class tt {
	public byte[] a;
	public int b, e, f;
	public tt(int index) {}
	public void a() {}
}
