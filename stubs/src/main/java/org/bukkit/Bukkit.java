// Stand-in for the Bukkit server API: the server's plug-in manager and scheduler, and its console commands.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	// Host: hands a command line to the loaded plug-in whose plugin.yml names the command.
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			for (String name : plugin.getDescription().getCommands().keySet()) {
				if (name.equalsIgnoreCase(words[0])) {
					// What onCommand returns is ignored; Bukkit sends the plugin.yml usage on
					// false.
					plugin.onCommand(sender, new Command(name), words[0], args);
					return true;
				}
			}
		}
		return false;
	}
}
