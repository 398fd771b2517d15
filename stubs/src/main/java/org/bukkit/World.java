// Stand-in for the Bukkit API (see README.md): a world that keeps its blocks in memory.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	/**
	 * The block at this position; one never set is air with data 0.
	 */
	public Block getBlockAt(final int x, final int y, final int z) {
		// No height limit, unlike Bukkit worlds.
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), position -> new Block(this, x, y, z));
	}
}
