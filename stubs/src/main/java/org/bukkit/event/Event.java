// Stand-in for the Bukkit API (see README.md): the base of all events, with the older API's event types and priorities.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Bukkit has many more types and priorities.
	 */
	public enum Type {
		REDSTONE_CHANGE
	}

	/**
	 * The stand-in calls listeners in the order they were registered, whatever their priority.
	 */
	public enum Priority {
		Normal
	}
}
