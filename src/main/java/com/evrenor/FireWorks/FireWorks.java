/*
 * Bukkit plugin that registers three event listeners when it starts and lets an `/FW` command take
 * them off or put them back while the server runs. The `pluginOn` flag tracks whether the
 * listeners are attached. `onEnable` and the enable subcommand set it, and `onDisable` and the
 * disable subcommand clear it.
 */
package com.evrenor.FireWorks;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class FireWorks extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");
	public static FireWorks plugin;
	/**
	 * Each listener is built once with this plugin as its owner, so the same instances are removed
	 * and re-added by the subcommands.
	 */
	public final BlockListener bl = new BlockListener(this);
	public final PortalCheck pc = new PortalCheck(this);
	public final SignAdjust sa = new SignAdjust(this);
	boolean pluginOn = false;
	
	
	
	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " has been enabled!");
		Bukkit.getPluginManager().registerEvents(this.bl, this);
		Bukkit.getPluginManager().registerEvents(this.pc, this);
		Bukkit.getPluginManager().registerEvents(this.sa, this);
		this.pluginOn = true;
	}
	
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
		this.pluginOn = false;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		// `commandLabel` is the alias the sender typed, so this matches `fw` in any letter case.
		if (commandLabel.equalsIgnoreCase("FW")){
			if (args.length == 0)
				sender.sendMessage(ChatColor.RED + "'/FW help' for help.");
			// Only a single argument is handled, so two or more arguments get no reply.
			if (args.length == 1){
				if (args[0].equalsIgnoreCase("disable")){
					// When already off, disable does nothing and sends no message.
					if (this.pluginOn){
						// Each listener is removed only from the handler list of the one event
						// type named here.
						PlayerPortalEvent.getHandlerList().unregister(this.pc);
						BlockRedstoneEvent.getHandlerList().unregister(this.bl);
						PlayerInteractEvent.getHandlerList().unregister(this.sa);
						this.pluginOn = false;
						sender.sendMessage(ChatColor.RED + "[FireWorks] is now disabled.");
					}
				}
				if (args[0].equalsIgnoreCase("help")){
					sender.sendMessage(ChatColor.AQUA + "[FireWorks] - " + ChatColor.ITALIC + "Help Menu");
					sender.sendMessage(ChatColor.AQUA + "/FW Disable" + ChatColor.RESET + ": Disables this plugin.");
					sender.sendMessage(ChatColor.AQUA + "/FW Enable" + ChatColor.RESET + ": Enables this plugin.");
					sender.sendMessage(ChatColor.AQUA + "/FW Help" + ChatColor.RESET + ": This menu.");
				}
				if (args[0].equalsIgnoreCase("enable")){
					if (this.pluginOn)
						sender.sendMessage(ChatColor.GRAY + "[FireWorks] is already enabled.");
					// Skipped when already on, so the listeners are not registered a second time.
					if (!this.pluginOn){
						Bukkit.getPluginManager().registerEvents(this.pc, this);
						Bukkit.getPluginManager().registerEvents(this.bl, this);
						Bukkit.getPluginManager().registerEvents(this.sa, this);
						this.pluginOn = true;
						sender.sendMessage(ChatColor.GREEN + "[FireWorks] is now enabled.");
					}
				}
			}
		}
		// Returning false, even after handling, makes Bukkit also send the command's usage text if
		// `plugin.yml` defines one.
		return false;
	}
}
