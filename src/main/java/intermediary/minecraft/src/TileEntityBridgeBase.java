package intermediary.minecraft.src;

import java.util.HashMap;
import java.util.Map;

import net.cytevex.intermediary.BridgeUtil;

// The old tile entity: either a mod's own (kw subclass) or a view of a native tile entity (newTE)
public class TileEntityBridgeBase {
	static final Map<Class, String> classToNameMap = new HashMap<Class, String>();

	public net.minecraft.tileentity.TileEntity newTE;
	public World world;

	public TileEntityBridgeBase() {}

	public TileEntityBridgeBase(net.minecraft.tileentity.TileEntity te) {
		newTE = te;
		world = BridgeUtil.bridgeWorld(te.func_145831_w());
	}

	public static void addNewTileEntityMapping(Class c, String name) {
		classToNameMap.put(c, name);
	}

	// A plain tile entity does nothing per tick; mods override this
	public void updateEntity() {}

	// The position comes from the native tile entity each tick, so a plain tile entity has nothing to restore
	public void readFromNBT(NbtTagCompound tag) {}

	public void writeToNBT(NbtTagCompound tag) {
		String name = classToNameMap.get(getClass());
		if (name == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		tag.bridgedCompound.func_74778_a("id", name);
	}

	public void receiveEvent(int id, int data) {
		if (newTE != null) newTE.func_145842_c(id, data);
	}
}
