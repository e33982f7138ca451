/*
 * Wraps a Forge config object built from the given file and offers typed lookups, each returning a
 * new Property that holds the result as a string. Call load before any lookup so stored values
 * replace the defaults, and save afterwards to write out entries the lookups created. Every lookup
 * passes an empty comment.
 */
package forge;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import net.cytevex.intermediary.IntermediaryMod;

public class Configuration {

	public TreeMap<String,Property> blockProperties = new TreeMap<String,Property>();
	public TreeMap<String,Property> itemProperties = new TreeMap<String,Property>();
	public TreeMap<String,Property> generalProperties = new TreeMap<String,Property>();
	public Map<String,Map<String,Property>> categories = new TreeMap<String, Map<String,Property>>();
	
	net.minecraftforge.common.config.Configuration bridgedConfig = null;
	
	public Configuration(File file) {
		System.out.println("Configuration: " + file.getPath());
		bridgedConfig = new net.minecraftforge.common.config.Configuration(file);
	}

	public void load() {
		IntermediaryMod.logger.info("Configuration.load() " + bridgedConfig);
		bridgedConfig.load();
	}

	public void save() {
		bridgedConfig.save();
	}
	
	public Property getOrCreateBooleanProperty(String key, String category, boolean defaultValue) {
		boolean result = bridgedConfig.getBoolean(key, category, defaultValue, "");
		// Booleans become the strings "true" or "false", so getInt on such a Property always falls
		// back to its default.
		return new Property(key, result ? "true" : "false");
	}

	public Property getOrCreateProperty(String key, String category, String defaultValue) {
		String result = bridgedConfig.getString(key, category, defaultValue, "");
		return new Property(key, result);
	}

	public Property getOrCreateIntProperty(String key, String category, int defaultValue) {
		// The bounds are 0 and Integer.MAX_VALUE, so a negative default or stored value is kept
		// within that range by the Forge config.
		int result = bridgedConfig.getInt(key, category, defaultValue, 0, Integer.MAX_VALUE, "");		
		return new Property(key, ""+result);
	}

	/**
	 * All block ids share the "block" category; for example, key "ore" with default 500 reads
	 * block.ore.
	 */
	public Property getOrCreateBlockIdProperty(String key, int defaultId) {
		return getOrCreateIntProperty(key, "block", defaultId);
	}

}
