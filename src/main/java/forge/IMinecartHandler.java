/*
 * Empty marker interface; registerMinecartHandler accepts instances and keeps nothing.
 */
package forge;

public interface IMinecartHandler {
	
}
