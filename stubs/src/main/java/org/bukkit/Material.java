// Stand-in for the Bukkit API (see README.md): the block types the plug-ins name, with the game's block ids.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit lists every block; here only six.
	 */
	AIR(0), PISTON_STICKY_BASE(29), PISTON_BASE(33), PISTON_EXTENSION(34), OBSIDIAN(49), SNOW(78);

	private final int id;

	Material(final int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The material with this block id, or null when none is listed for it.
	 */
	public static Material getMaterial(final int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
