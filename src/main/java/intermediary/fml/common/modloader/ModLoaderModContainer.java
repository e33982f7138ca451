/*
 * Answers container lookups by logging the mod and building a new container each time, so two
 * lookups for one mod return distinct objects; getMetadata returns null.
 */
package intermediary.fml.common.modloader;

import intermediary.fml.common.ModContainer;
import intermediary.fml.common.ModMetadata;

import net.cytevex.intermediary.IntermediaryMod;

public class ModLoaderModContainer implements ModContainer {

	public static ModContainer findContainerFor(BaseMod mod)
	{
		IntermediaryMod.logger.info("ModLoaderContainer.findContainerFor: " + mod);
		return new ModLoaderModContainer();
	}

	@Override
	public ModMetadata getMetadata() {
		return null;
	}
}
