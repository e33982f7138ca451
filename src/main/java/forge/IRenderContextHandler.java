/*
 * Empty marker interface; registerRenderContextHandler only logs and keeps nothing.
 */
package forge;

public interface IRenderContextHandler {
	
}
