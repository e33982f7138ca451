/*
 * A native icon for a classic atlas index: slot n lies in column n%16 and row n/16 of the 16x16
 * grid, so its texture coordinates are sixteenths of the bound classic atlas.
 */
package net.cytevex.intermediary;

import net.minecraft.util.IIcon;

public class IconBridge implements IIcon {

	final int index;

	public IconBridge(int index) {
		this.index = index;
	}

	public int func_94211_a() { return TextureHelper.CELL; }

	public int func_94216_b() { return TextureHelper.CELL; }

	public float func_94209_e() { return (index % 16) / 16.0F; }

	public float func_94212_f() { return (index % 16 + 1) / 16.0F; }

	public float func_94214_a(double u) { return func_94209_e() + (func_94212_f() - func_94209_e()) * (float) u / 16.0F; }

	public float func_94206_g() { return (index / 16) / 16.0F; }

	public float func_94210_h() { return (index / 16 + 1) / 16.0F; }

	public float func_94207_b(double v) { return func_94206_g() + (func_94210_h() - func_94206_g()) * (float) v / 16.0F; }

	public String func_94215_i() { return "intermediary:" + index; }
}
