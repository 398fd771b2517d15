// Stand-in for the Bukkit API (see README.md): marks a class that handles events.
package org.bukkit.event;

public interface Listener {
}
