package intermediary.minecraft.src;

import net.minecraft.client.renderer.Tessellator;

// Old Tessellator, drawing through the native one
public class adz {
	public static final adz a = new adz();

	// draw
	public int a() { return Tessellator.field_78398_a.func_78381_a(); }

	// startDrawingQuads
	public void b() { Tessellator.field_78398_a.func_78382_b(); }
}
