/*
 * Subclasses acq with only a constructor that forwards the world.
 */
package intermediary.minecraft.src;

public class aaa extends acq {

	public aaa(World2 world) {
		super(world);		
	}

}
