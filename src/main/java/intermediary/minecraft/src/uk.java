package intermediary.minecraft.src;

// The old tool materials, as far as forge.EnumHelper names them.
public enum uk {
	WOOD
}
