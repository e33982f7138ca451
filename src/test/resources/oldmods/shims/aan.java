// Shim of the 1.2.5 item stack class.
public class aan {
	public int a;
	public aan(pb block, int size) {}
	public aan(yr item, int size) {}
	public aan(yr item, int size, int damage) {}
	public int i() { return 0; }
}
