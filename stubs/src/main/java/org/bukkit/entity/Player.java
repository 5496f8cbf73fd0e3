// Stand-in for the Bukkit server API: a player with a name, a location and whether it is sneaking.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private boolean sneaking;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println(name + " got: " + message);
	}

	/**
	 * Gives the stored object; Bukkit gives a fresh copy.
	 */
	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	// Host: the player starts or stops sneaking.
	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
}
