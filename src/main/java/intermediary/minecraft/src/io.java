package intermediary.minecraft.src;

// Old IInventory, with the types remapped mods use (classes.txt: aan -> ItemStack2)
public interface io extends IInventory2 {
	int a();
	ItemStack2 k_(int slot);
	ItemStack2 a(int slot, int count);
	ItemStack2 b(int slot);
	void a(int slot, ItemStack2 stack);
	String c();
	int d();
	void e();
	void f();
	boolean a_(yw player);
}
