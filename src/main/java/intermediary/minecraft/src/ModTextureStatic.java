/*
 * Subclasses tt with only a constructor that forwards the index.
 */
package intermediary.minecraft.src;

public class ModTextureStatic extends tt {

	public ModTextureStatic(int index) {
		super(index);
	}	
}
