// Stand-in for the Bukkit server API: the block materials FireWorks uses, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), GLASS(20), WOOL(35), IRON_BLOCK(42), SIGN_POST(63), WALL_SIGN(68), CAULDRON(118), ENDER_PORTAL(119);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}
}
