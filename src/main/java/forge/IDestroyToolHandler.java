/*
 * Empty marker interface; registerDestroyToolHandler accepts instances and keeps nothing.
 */
package forge;

public interface IDestroyToolHandler {
}
