/*
 * A class that adds no members to TextureOverrides, so it shares its static staticTextureOverride.
 */
package intermediary.minecraft.src;

public class RenderState extends TextureOverrides {
}
