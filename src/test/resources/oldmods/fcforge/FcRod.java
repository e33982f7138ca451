/**
 * An item that names /fctex.png as its texture file through Forge's ITextureProvider.
 */
public class FcRod extends yr implements forge.ITextureProvider {
	public FcRod(int id) { super(id); }
	public String getTextureFile() { return "/fctex.png"; }
}
