// Stand-in for the Bukkit server API: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x;
	private double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	@Override
	public String toString() {
		// Only (x, y, z) here; Bukkit's text also names world, pitch and yaw.
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
