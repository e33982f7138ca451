package intermediary.minecraft.src;

// Old TextureFX: a = RGBA pixels of one tile, b = icon index, e = tile size in icons, f = 0 terrain.png / 1 gui/items.png
public class tt {
	public byte[] a = new byte[1024];
	public int b;
	public int e = 1;
	public int f;

	public tt(int index) {
		b = index;
	}

	// onTick: a plain texture keeps its pixels; animations draw their next frame into a
	public void a() {}
}
