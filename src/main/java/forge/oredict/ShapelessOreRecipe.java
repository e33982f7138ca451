/*
 * Implements the wf recipe interface with fixed answers: the constructor keeps neither argument,
 * a(ade) returns false, a() returns 0, and both b methods return null.
 */
package forge.oredict;

import intermediary.minecraft.src.ItemStack2;
import intermediary.minecraft.src.aan;
import intermediary.minecraft.src.ade;
import intermediary.minecraft.src.wf;

public class ShapelessOreRecipe implements wf {
	public ShapelessOreRecipe(ItemStack2 stack, Object[] o) {}

	@Override	
	public boolean a(ade inv) {return false;}
	@Override
	public aan b(ade inv) {return null;}
	@Override
	public int a() {return 0;}
	@Override
	public aan b() {return null;}
	
}
