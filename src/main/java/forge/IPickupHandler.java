/*
 * Empty marker interface; registerPickupHandler accepts instances and keeps nothing.
 */
package forge;

public interface IPickupHandler {
}
