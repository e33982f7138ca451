/*
 * Empty marker interface; registerEntityLivingHandler accepts instances and keeps nothing.
 */
package forge;

public interface IEntityLivingHandler {
	
}
