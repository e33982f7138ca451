// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public class PlayerControllerMP {
    /**
     * windowClick: the player's open container takes the click, then its click packet has the integrated server's player
     * of that name click its own open container, on the server side.
     */
    public ItemStack func_78753_a(int windowId, int slot, int button, int mode, EntityPlayer player) {
        ItemStack result = player.field_71070_bA.func_75144_a(slot, button, mode, player);
        EntityPlayerMP server = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(player.func_70005_c_());
        if (server != null && server.field_71070_bA != null) {
            FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
            server.field_71070_bA.func_75144_a(slot, button, mode, server);
            FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        }
        return result;
    }
}
