/**
 * Item class the alpha mod registers for its lamp block.
 */
public class ItemLamp extends vd {
	public ItemLamp(int id) { super(id); }
}
