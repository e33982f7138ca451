/*
 * Declares an empty BlockBase subclass that adds no members of its own.
 */
package intermediary.minecraft.src;

public class BridgeBlockStub extends BlockBase
{
}
