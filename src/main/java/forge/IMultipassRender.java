package forge;

// A block that chooses the render passes it draws in.
public interface IMultipassRender {
	boolean canRenderInPass(int pass);
}
