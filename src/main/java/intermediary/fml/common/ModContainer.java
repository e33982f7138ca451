/*
 * Declares a container that exposes a mod's metadata through a single getter.
 */
package intermediary.fml.common;

public interface ModContainer
{
	ModMetadata getMetadata();
}
