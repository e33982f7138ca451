// Stand-in for the host (Minecraft 1.7.10 / Forge / FML / LWJGL / LaunchWrapper): only what this project uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

public class RenderItem {
    public float field_77023_b;
    private final RenderBlocks field_147909_c = new RenderBlocks();

    /** renderItemAndEffectIntoGUI: the item's own renderer if it has one for the inventory, else a 16x16 quad. */
    public void func_82406_b(FontRenderer font, TextureManager textureManager, ItemStack stack, int x, int y) {
        if (stack == null) return;
        textureManager.func_110577_a(stack.func_77973_b() instanceof ItemBlock ? TextureMap.field_110575_b : TextureMap.field_110576_c);
        IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.INVENTORY);
        if (renderer != null) {
            renderer.renderItem(IItemRenderer.ItemRenderType.INVENTORY, stack, field_147909_c);
            return;
        }
        Block block = Block.func_149729_e(Item.func_150891_b(stack.func_77973_b()));
        if (stack.func_77973_b() instanceof ItemBlock && RenderBlocks.func_147739_a(block.func_149645_b())) {
            // The game moves and scales the block into the slot at x, y before drawing; this stub
            // draws it at the origin and ignores x and y.
            field_147909_c.func_147800_a(block, stack.func_77960_j(), 1.0F);
            return;
        }
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // The game draws the item's own icon from the atlas, plus any enchantment glint; this quad
        // always spans the whole texture.
        t.func_78374_a(x, y + 16, field_77023_b, 0, 1);
        t.func_78374_a(x + 16, y + 16, field_77023_b, 1, 1);
        t.func_78374_a(x + 16, y, field_77023_b, 1, 0);
        t.func_78374_a(x, y, field_77023_b, 0, 0);
        t.func_78381_a();
    }

    /** renderItemOverlayIntoGUI: the stack size (or the given text) at the slot's lower right. */
    public void func_94148_a(FontRenderer font, TextureManager textureManager, ItemStack stack, int x, int y, String text) {
        if (stack == null || (stack.field_77994_a <= 1 && text == null)) return;
        String s = text == null ? String.valueOf(stack.field_77994_a) : text;
        font.func_78261_a(s, x + 19 - 2 - font.func_78256_a(s), y + 6 + 3, 16777215);
    }
}
