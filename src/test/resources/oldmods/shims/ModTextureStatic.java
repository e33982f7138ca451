// Shim of the 1.2.5 ModLoader static texture.
public class ModTextureStatic extends tt {
	public ModTextureStatic(int index) { super(index); }
}
