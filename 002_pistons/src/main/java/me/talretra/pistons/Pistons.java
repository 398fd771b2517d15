package me.talretra.pistons;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Saves the default config, with the ids of the blocks that pistons move, and registers the
 * listener that reads them.
 */
public class Pistons extends JavaPlugin {
	@Override
	public void onEnable() {
		// Copies the jar's config.yml only where the data folder lacks one.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new PistonBlockListener(this), this);
	}

	/**
	 * The config's block ids, as strings.
	 */
	public List<String> getBlocks() {
		// Entries are not parsed here.
		return getConfig().getStringList("blocks");
	}
}
