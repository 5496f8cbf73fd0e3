// Stand-in for the Bukkit server API: an event, whose class keeps the handlers registered for it.
package org.bukkit.event;

public abstract class Event {
	public abstract HandlerList getHandlers();
}
