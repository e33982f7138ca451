/*
 * Declares a world-generator interface with no members, taken by
 * FMLCommonHandler.registerWorldGenerator.
 */
package intermediary.fml.common;

public interface IWorldGenerator {

}
