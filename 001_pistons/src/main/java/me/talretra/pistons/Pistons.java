package me.talretra.pistons;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers the block listener for redstone changes through the older listener API.
 */
public class Pistons extends JavaPlugin {
	/**
	 * Redstone changes are the only event type this listener is registered for.
	 */
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvent(Event.Type.REDSTONE_CHANGE, new PistonBlockListener(this), Event.Priority.Normal, this);
	}
}
