package forge;

// A block or item drawn from its own texture file instead of the shared atlas.
public interface ITextureProvider {
	String getTextureFile();
}
