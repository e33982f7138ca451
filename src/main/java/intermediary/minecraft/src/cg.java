package intermediary.minecraft.src;

// The old armour materials, as far as forge.EnumHelper names them.
public enum cg {
	CLOTH
}
