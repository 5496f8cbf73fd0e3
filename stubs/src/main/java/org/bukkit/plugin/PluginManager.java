// Stand-in for the Bukkit server API: loads plug-ins by their plugin.yml, registers their listeners and calls events.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	// Registers each @EventHandler method on the HandlerList of its event.
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				try {
					HandlerList handlers = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
					handlers.register(plugin, listener, method);
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(method + " handles no event", e);
				}
			}
		}
	}

	// Host: hands the event to the handlers registered for it.
	public void callEvent(Event event) {
		event.getHandlers().call(event);
	}

	// Host: reads plugin.yml from a jar or a class folder and creates its main class in a class loader of its own.
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.initialize(description);
		plugins.add(plugin);
		return plugin;
	}

	// Host: the loaded plug-ins.
	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	// Host: the server starts the plug-in.
	public void enablePlugin(JavaPlugin plugin) {
		// Calls onEnable each time; Bukkit skips a plugin already enabled.
		plugin.onEnable();
	}

	// Host: the server stops the plug-in; its handlers and commands go with it.
	public void disablePlugin(JavaPlugin plugin) {
		// The plugin's scheduled tasks keep running here; Bukkit cancels them on disable.
		plugin.onDisable();
		HandlerList.unregisterAll(plugin);
		plugins.remove(plugin);
	}
}
