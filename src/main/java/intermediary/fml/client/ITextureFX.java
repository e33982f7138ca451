/*
 * Declares an interface with no members, so it serves only as a type.
 */
package intermediary.fml.client;

public interface ITextureFX
{
}
