/*
 * Empty marker interface; no register method in MinecraftForge accepts it.
 */
package forge;

public interface IArmorTextureProvider {

}
