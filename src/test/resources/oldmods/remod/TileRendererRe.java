import net.cytevex.intermediary.OldMods;

/**
 * Logs a TileRe's tick count and x; any other tile entity fails the cast.
 */
public class TileRendererRe extends aar {
	public void a(kw te, double x, double y, double z, float partialTicks) { OldMods.log("tile " + ((TileRe) te).ticks + " " + x); }
}
