// Stand-in for the Bukkit server API: a player enters a portal; cancelled, the player stays.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Extends Event directly; Bukkit's extends PlayerTeleportEvent, with getTo and setTo.
 */
public class PlayerPortalEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final Location from;
	private final PlayerTeleportEvent.TeleportCause cause;
	private boolean cancelled;

	// to: where the portal leads; this stand-in sends no one there.
	public PlayerPortalEvent(Player player, Location from, Location to, PlayerTeleportEvent.TeleportCause cause) {
		this.player = player;
		this.from = from;
		this.cause = cause;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getFrom() {
		return from;
	}

	public PlayerTeleportEvent.TeleportCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
