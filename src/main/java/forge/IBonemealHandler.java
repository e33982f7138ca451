/*
 * Empty marker interface; registerBonemealHandler accepts instances and keeps nothing.
 */
package forge;

public interface IBonemealHandler {
	
}
