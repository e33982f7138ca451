// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    /** windowClick: the player's open container takes the click (no packet: there is no server connection). */
    public ItemStack func_78753_a(int windowId, int slot, int button, int mode, EntityPlayer player) {
        return player.field_71070_bA.func_75144_a(slot, button, mode, player);
    }
}
