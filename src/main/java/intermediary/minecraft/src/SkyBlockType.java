package intermediary.minecraft.src;

/** Light types, in the order of the native EnumSkyBlock (World.updateLightByType maps by ordinal). */
public enum SkyBlockType {
    Sky, Block
}
