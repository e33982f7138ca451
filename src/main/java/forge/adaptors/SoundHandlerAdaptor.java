/*
 * Implements ISoundHandler with an empty class body, so it declares no members of its own.
 */
package forge.adaptors;

import forge.ISoundHandler;

public class SoundHandlerAdaptor implements ISoundHandler
{
}
