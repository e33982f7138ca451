/*
 * Empty marker interface; registerFuelHandler accepts instances and keeps nothing.
 */
package forge;

public interface IFuelHandler {
}
