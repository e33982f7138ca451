/*
 * Passes the native save handler up to SaveHandlerBridge and adds no members of its own.
 */
package intermediary.minecraft.src;

import net.minecraft.world.storage.ISaveHandler;

public class SaveHandlerImpl extends SaveHandlerBridge {

    public SaveHandlerImpl(ISaveHandler handler) {
        super(handler);
    }
}
