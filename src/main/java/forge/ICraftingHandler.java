package forge;

public interface ICraftingHandler {
	
}
