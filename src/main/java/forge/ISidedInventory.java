package forge;

/**
 * Interface for inventories whose accessible slots depend on the side.
 */
public interface ISidedInventory
{
	/**
	 * Returns the first slot index accessible from the given side.
	 */
	int getStartInventorySide(int side);

	
	/**
	 * Returns the number of slots accessible from the given side.
	 */
	int getSizeInventorySide(int side);
	
}
