package intermediary.minecraft.src;

import net.minecraft.world.storage.ISaveHandler;

/** Wraps the native save handler of a world. */
public class SaveHandlerBridge {

    public final ISaveHandler bridgedSaveHandler;

    public SaveHandlerBridge(ISaveHandler handler) {
        bridgedSaveHandler = handler;
    }
}
