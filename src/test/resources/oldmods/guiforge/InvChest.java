/*
 * The inventory that mod_GuiForge keeps for each world; ContainerChest lays its two slots over it.
 */
import intermediary.minecraft.src.ItemStack2;
import net.cytevex.intermediary.OldMods;

// A chest's two-slot inventory, 5 gems in slot 0; it logs each stack put in.
public class InvChest implements intermediary.minecraft.src.io {
	ItemStack2[] items = { new ItemStack2(mod_GuiForge.gem, 5, 0), null };

	public int a() { return items.length; }
	public ItemStack2 k_(int s) { return items[s]; }
	public ItemStack2 a(int s, int n) {
		ItemStack2 st = items[s];
		// A null stack, or one of n or fewer, empties the slot and is handed back whole; taking 2
		// from 5 gems leaves 3 and returns a new stack of 2.
		if (st == null || st.a <= n) { items[s] = null; return st; }
		st.a -= n;
		return new ItemStack2(st.c, n, st.getItemDamage());
	}
	public ItemStack2 b(int s) { return items[s]; }
	public void a(int s, ItemStack2 st) { items[s] = st; OldMods.log("set " + s + " " + (st == null ? 0 : st.a)); }
	public String c() { return "Chest"; }
	public int d() { return 64; }
	public void e() {}
	public void f() {}
	public boolean a_(intermediary.minecraft.src.yw p) { return true; }
}
