// Stand-in for the Bukkit API (see README.md): one position of a World, with its block id and data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private int typeId;
	private byte data;

	public Block(final World world, final int x, final int y, final int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(final BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(final BlockFace face, final int distance) {
		return world.getBlockAt(x + face.modX * distance, y + face.modY * distance, z + face.modZ * distance);
	}

	/**
	 * The material of this block's id, or null when the id is not listed in Material.
	 */
	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public byte getData() {
		return data;
	}

	public void setType(final Material type) {
		setTypeId(type.getId());
	}

	public void setTypeId(final int type) {
		setTypeIdAndData(type, (byte) 0, true);
	}

	/**
	 * No physics is simulated, so applyPhysics changes nothing.
	 */
	public void setTypeIdAndData(final int type, final byte data, final boolean applyPhysics) {
		// Bukkit's version returns a boolean; this one returns nothing.
		this.typeId = type;
		this.data = data;
	}
}
