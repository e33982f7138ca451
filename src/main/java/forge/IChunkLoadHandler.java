/*
 * Empty marker interface; registerChunkLoadHandler accepts instances and keeps nothing.
 */
package forge;

public interface IChunkLoadHandler {
	
}
