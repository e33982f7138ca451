// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = (Block) Block.blockRegistry.func_82594_a("minecraft:air");
    public static final Block field_150348_b = (Block) Block.blockRegistry.func_82594_a("minecraft:stone");
    public static final Block field_150347_e = (Block) Block.blockRegistry.func_82594_a("minecraft:cobblestone");
    public static final Block field_150480_ab = (Block) Block.blockRegistry.func_82594_a("minecraft:fire");
}
