// Stand-in for the Bukkit API (see README.md): the redstone current of a block changes.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockRedstoneEvent extends Event {
	private final Block block;
	private final int oldCurrent;
	/**
	 * Bukkit's also has setNewCurrent.
	 */
	private final int newCurrent;

	public BlockRedstoneEvent(final Block block, final int oldCurrent, final int newCurrent) {
		this.block = block;
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}

	public Block getBlock() {
		return block;
	}

	public int getOldCurrent() {
		return oldCurrent;
	}

	public int getNewCurrent() {
		return newCurrent;
	}
}
