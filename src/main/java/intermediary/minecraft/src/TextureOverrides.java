package intermediary.minecraft.src;

public class TextureOverrides {
	// The icon every block face renders with, or -1 for the block's own
	public static int staticTextureOverride = -1;
}
