// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    /** Item ids and names; GameRegistry registers with func_148756_a(id, name, item). An item block takes its block's id. */
    public static final RegistryNamespaced itemRegistry = new RegistryNamespaced();

    static {
        // In this stub only these four entries exist, so any other id or name gives null; in
        // Minecraft every vanilla block item and item is registered here.
        itemRegistry.func_148756_a(1, "minecraft:stone", new ItemBlock(Blocks.field_150348_b));
        itemRegistry.func_148756_a(4, "minecraft:cobblestone", new ItemBlock(Blocks.field_150347_e));
        itemRegistry.func_148756_a(260, "minecraft:apple", new Item().func_77655_b("apple"));
        itemRegistry.func_148756_a(381, "minecraft:ender_eye", new Item().func_77655_b("eyeOfEnder"));
    }

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    protected boolean field_77789_bW;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;
    protected IIcon field_77791_bV;

    /** getItemById, null where nothing is registered. */
    public static Item func_150899_d(int id) { return (Item) itemRegistry.func_148754_a(id); }

    /** getIdFromItem, 0 for null. */
    public static int func_150891_b(Item item) { return item == null ? 0 : itemRegistry.func_148757_b(item); }

    /** getItemFromBlock: the item registered under the block's id. */
    public static Item func_150898_a(Block block) { return func_150899_d(Block.func_149682_b(block)); }

    public Item func_77637_a(CreativeTabs tab) { field_77701_a = tab; return this; }
    protected Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
    public Item func_77656_e(int maxDamage) { field_77699_b = maxDamage; return this; }
    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return "item." + field_77774_bZ; }
    /** getItemStackDisplayName: the stand-in has no language files, so the key stands for itself. */
    public String func_77653_i(ItemStack stack) { return (func_77667_c(stack) + ".name").trim(); }
    public int func_77639_j() { return field_77777_bU; }
    public int func_77612_l() { return field_77699_b; }
    public boolean func_77614_k() { return field_77787_bX; }
    public int func_77647_b(int damage) { return 0; }
    public boolean func_77662_d() { return field_77789_bW; }
    public IIcon func_77617_a(int damage) { return field_77791_bV; }
    public IIcon func_77618_c(int damage, int pass) { return func_77617_a(damage); }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) { return false; }
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

    // Forge additions
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) { return false; }
    /** null: the default font. */
    public FontRenderer getFontRenderer(ItemStack stack) { return null; }
}
