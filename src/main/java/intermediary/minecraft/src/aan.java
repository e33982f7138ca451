package intermediary.minecraft.src;

// The old game's item stack. Its size, item id and damage are held here once; the stacks that exist are ItemStack2.
public class aan extends ItemStack {
	// stack size
	public int a;
	// item id
	public int c;
	protected int itemDamage;

	public yr a() { return yr.e[c]; }

	public int i() { return itemDamage; }
}
