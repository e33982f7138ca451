package intermediary.minecraft.src;

// Old TileEntityRenderer: e is the texture manager
public class ahu {
	public static final ahu a = new ahu();
	public aaw e = new aaw();
}
