/*
 * Empty marker interface; registerSoundHandler accepts instances and keeps nothing.
 */
package forge;

public interface ISoundHandler {

}
