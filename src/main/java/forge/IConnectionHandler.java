/*
 * Empty marker interface; registerConnectionHandler accepts instances and keeps nothing.
 */
package forge;

public interface IConnectionHandler {
}
