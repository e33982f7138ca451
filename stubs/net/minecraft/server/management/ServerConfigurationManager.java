// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

/** Keeps the players logged in to the server. */
public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();

    /** playerLoggedIn: lists the player and spawns it in its world. */
    public void func_72377_c(EntityPlayerMP player) {
        field_72404_b.add(player);
        player.field_70170_p.func_72838_d(player);
    }

    /** getPlayerByUsername, ignoring case; null when not logged in. */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : field_72404_b) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }
}
