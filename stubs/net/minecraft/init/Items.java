// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151034_e = (Item) Item.itemRegistry.func_82594_a("minecraft:apple");
    public static final Item field_151061_bv = (Item) Item.itemRegistry.func_82594_a("minecraft:ender_eye");
}
