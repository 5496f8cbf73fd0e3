// Stand-in for the Bukkit server API: the handlers registered for one kind of event.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class HandlerList {
	private static final List<HandlerList> allLists = new ArrayList<HandlerList>();
	private final List<Registration> registrations = new ArrayList<Registration>();

	private static class Registration {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Registration(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	public HandlerList() {
		allLists.add(this);
	}

	public void register(JavaPlugin plugin, Listener listener, Method method) {
		registrations.add(new Registration(plugin, listener, method));
	}

	public void unregister(Listener listener) {
		registrations.removeIf(registration -> registration.listener == listener);
	}

	// Host: a plug-in that is disabled loses all its handlers.
	public static void unregisterAll(JavaPlugin plugin) {
		for (HandlerList list : allLists)
			list.registrations.removeIf(registration -> registration.plugin == plugin);
	}

	// Host: calls each handler; one that throws is logged, as a server does, and the others still run.
	public void call(Event event) {
		// Runs handlers in registration order; Bukkit orders them by EventPriority first.
		for (Registration registration : new ArrayList<Registration>(registrations)) {
			try {
				registration.method.invoke(registration.listener, event);
			} catch (InvocationTargetException e) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + registration.plugin.getDescription().getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
