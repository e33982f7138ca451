package intermediary.minecraft.src;

// The old game's item-block class, which ModLoader.registerBlock makes for a block and mods extend.
public class vd extends ItemBlock2 {
	public vd(int id) {
		super(id);
	}
}
