// Stand-in for the Bukkit server API: one block of a world, with its type id, data and sign lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private int typeId;
	private byte data;
	final String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(int modX, int modY, int modZ) {
		return world.getBlockAt(x + modX, y + modY, z + modZ);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face.modX, face.modY, face.modZ);
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public boolean setTypeId(int typeId) {
		this.typeId = typeId;
		return true;
	}

	/**
	 * Runs no block physics, unlike Bukkit's setType.
	 */
	public void setType(Material type) {
		typeId = type.getId();
	}

	public byte getData() {
		return data;
	}

	// Host: the data byte, e.g. the wool colour.
	public void setData(byte data) {
		this.data = data;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	// A sign post or wall sign gives a Sign holding a copy of its lines.
	public BlockState getState() {
		if (typeId == Material.SIGN_POST.getId() || typeId == Material.WALL_SIGN.getId())
			return new Sign(this);
		return new BlockState(this);
	}
}
