// Stand-in for the Bukkit server API: here only the causes of a teleport.
package org.bukkit.event.player;

public class PlayerTeleportEvent {
	public enum TeleportCause {
		END_PORTAL, NETHER_PORTAL
	}
}
