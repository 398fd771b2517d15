// Stand-in for the Bukkit API (see README.md): the six faces of a block, as offsets.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Bukkit also has diagonal faces and SELF.
	 */
	NORTH(-1, 0, 0), EAST(0, 0, -1), SOUTH(1, 0, 0), WEST(0, 0, 1), UP(0, 1, 0), DOWN(0, -1, 0);

	final int modX;
	final int modY;
	final int modZ;

	BlockFace(final int modX, final int modY, final int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
