// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package cpw.mods.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();
    private IGuiHandler lastHandler;

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
        lastHandler = handler;
    }

    public IGuiHandler getGuiHandler(Object mod) {
        IGuiHandler handler = guiHandlers.get(mod);
        return handler != null ? handler : lastHandler;
    }

    /** Server half of openGui: the container the mod's handler builds (the last registered handler if the mod has none). */
    public Object getServerGuiElement(Object mod, int ID, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler handler = getGuiHandler(mod);
        return handler == null ? null : handler.getServerGuiElement(ID, player, world, x, y, z);
    }

    /** Client half of openGui: the screen the mod's handler builds. */
    public Object getClientGuiElement(Object mod, int ID, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler handler = getGuiHandler(mod);
        return handler == null ? null : handler.getClientGuiElement(ID, player, world, x, y, z);
    }

    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return getServerGuiElement(null, ID, player, world, x, y, z);
    }

    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return getClientGuiElement(null, ID, player, world, x, y, z);
    }
}
