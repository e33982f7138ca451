// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.world;

public enum EnumSkyBlock {
    Sky, Block
}
