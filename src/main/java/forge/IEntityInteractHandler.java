/*
 * Empty marker interface; registerEntityInteractHandler accepts instances and keeps nothing.
 */
package forge;

public interface IEntityInteractHandler {
	
}
