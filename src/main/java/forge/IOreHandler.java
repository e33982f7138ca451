/*
 * Empty marker interface; registerOreHandler accepts instances and keeps nothing.
 */
package forge;

public interface IOreHandler {
	
}
