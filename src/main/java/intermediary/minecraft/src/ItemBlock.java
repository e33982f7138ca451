package intermediary.minecraft.src;

// An item that places a block; ItemBlock2 holds the behaviour.
public class ItemBlock extends yr {
	public ItemBlock(int id) {
		super(id);
	}
}
