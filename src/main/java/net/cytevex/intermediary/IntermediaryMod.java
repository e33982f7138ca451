/*
 * The @Mod class FML calls. Its logger, blockMap and itemMap are IntermediaryCore's own objects;
 * init hands the initialization event to a new IntermediaryCore.
 */
package net.cytevex.intermediary;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.Map;

import org.apache.logging.log4j.Logger;

@Mod(modid = "intermediary", name = "Intermediary", version = "1.0")
public class IntermediaryMod {

	@Mod.Instance("intermediary")
	public static IntermediaryMod instance;

	public static final Logger logger = IntermediaryCore.logger;
	public static final Map<?, net.minecraft.block.Block> blockMap = IntermediaryCore.blockMap;
	public static final Map<?, net.minecraft.item.Item> itemMap = IntermediaryCore.itemMap;

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		new IntermediaryCore().init(event);
	}
}
