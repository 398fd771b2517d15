// Stand-in for the Bukkit API (see README.md): the older API's listener for block events.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

/**
 * Other block events' methods are left out.
 */
public class BlockListener implements Listener {
	public void onBlockRedstoneChange(final BlockRedstoneEvent event) {
	}
}
