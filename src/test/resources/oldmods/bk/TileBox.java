/**
 * A tile entity with one public click counter, which nothing in it changes itself.
 */
public class TileBox extends kw {
	public int clicks;
}
