/*
 * The native tile entity around an old one. Each tick the old tile entity gets the bridged world
 * and the position before it updates. Saving stores its class name (im_class) and its own data
 * (im_data); loading recreates it through the mods' class loader, like EntityBridge does.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.NbtTagCompound;
import intermediary.minecraft.src.TileEntityBridgeBase;
import intermediary.minecraft.src.kw;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBridge extends TileEntity {

	public kw bridgedTE;

	/** Used when the tile entity is created from a saved chunk; func_145839_a then fills it. */
	public TileEntityBridge() {
	}

	public TileEntityBridge(TileEntityBridgeBase te, BlockBridge block) {
		bridgedTE = (kw) te;
	}

	public void func_145845_h() {
		if (bridgedTE == null) return;
		bridgedTE.i = BridgeUtil.bridgeWorld(field_145850_b);
		bridgedTE.j = field_145851_c;
		bridgedTE.k = field_145848_d;
		bridgedTE.l = field_145849_e;
		bridgedTE.updateEntity();
	}

	public boolean func_145842_c(int id, int data) {
		if (bridgedTE == null) return false;
		bridgedTE.receiveEvent(id, data);
		return true;
	}

	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		if (bridgedTE == null) return;
		tag.func_74778_a("im_class", bridgedTE.getClass().getName());
		NbtTagCompound oldTag = new NbtTagCompound();
		bridgedTE.writeToNBT(oldTag);
		tag.func_74782_a("im_data", oldTag.bridgedCompound);
	}

	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		String classname = tag.func_74779_i("im_class");
		if (classname == null || classname.length() < 1) return;
		try {
			bridgedTE = (kw) IntermediaryMod.class.getClassLoader().loadClass(classname).newInstance();
			bridgedTE.readFromNBT(new NbtTagCompound("", tag.func_74775_l("im_data")));
		} catch (Exception e) {
			IntermediaryMod.logger.error("Cannot restore bridged tile entity " + classname + ": " + e);
		}
	}
}
