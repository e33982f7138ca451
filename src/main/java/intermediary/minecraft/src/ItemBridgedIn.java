/*
 * Subclasses yr with only a constructor that forwards the item id.
 */
package intermediary.minecraft.src;

public class ItemBridgedIn extends yr {
    public ItemBridgedIn(int id) {
		super(id);
	}    
}
