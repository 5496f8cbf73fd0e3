// Example: does a server's part on the Bukkit stand-in. It loads the built FireWorks jar, enables it,
// builds a small world and shows every job, printing what each step gave.
package example;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FireWorksExample {
	private static final PluginManager manager = Bukkit.getPluginManager();
	private static final World world = new World();
	private static final CommandSender console = message -> System.out.println("  console got: " + message);

	// args[0]: the folder holding FireWorks-*.jar
	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).listFiles((dir, name) -> name.matches("FireWorks-.*\\.jar"))[0];
		JavaPlugin plugin = manager.loadPlugin(jar);
		manager.enablePlugin(plugin);

		command("FW");
		command("FW help");
		command("FW disable");
		Block wool = world.getBlockAt(0, 64, 0);// Red wool with a cauldron above and nothing below.
		wool.setType(Material.WOOL);
		wool.setData((byte) 14);
		wool.getRelative(BlockFace.UP).setType(Material.CAULDRON);
		Block sign = wool.getRelative(BlockFace.DOWN);
		pulse(wool);
		System.out.println("pulse while disabled: block below the wool has id " + sign.getTypeId() + ", " + record());
		command("FW enable");
		command("FW enable");

		pulse(wool);
		System.out.println("first pulse: sign post (id " + sign.getTypeId() + ") reads " + lines(sign)
				+ ", block under it has id " + sign.getRelative(BlockFace.DOWN).getTypeId() + ", " + record());
		pulse(wool);
		System.out.println("second pulse: " + record());
		Block light = world.getBlockAt(0, 64 + 5 + 3, 0);
		System.out.println("light block at y " + (64 + 5 + 3) + " has id " + light.getTypeId());
		Bukkit.getScheduler().advance(11);
		System.out.println("after 11 ticks it has id " + light.getTypeId());

		Player player = new Player("Steve", new Location(world, 2, 64, 0));
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
		System.out.println("right-click on the sign: " + lines(sign));
		player.setSneaking(true);
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
		System.out.println("sneaking right-click: " + lines(sign));

		Block iron = world.getBlockAt(10, 64, 0);// An iron block whose sign says height 3, power 4.
		iron.setType(Material.IRON_BLOCK);
		iron.getRelative(BlockFace.UP).setType(Material.CAULDRON);
		iron.getRelative(BlockFace.DOWN).setType(Material.SIGN_POST);
		Sign ironSign = (Sign) iron.getRelative(BlockFace.DOWN).getState();
		ironSign.setLine(0, "[FireWorks]");
		ironSign.setLine(1, "3");
		ironSign.setLine(2, "4");
		ironSign.update();
		pulse(iron);
		System.out.println("iron firework: " + record());

		world.getBlockAt(20, 64, 0).setType(Material.ENDER_PORTAL);// A light block in the open.
		Player walker = new Player("Alex", new Location(world, 20, 64, 0));
		PlayerPortalEvent portal = new PlayerPortalEvent(walker, walker.getLocation(), null, TeleportCause.END_PORTAL);
		manager.callEvent(portal);
		System.out.println("END_PORTAL entry at x 20: cancelled " + portal.isCancelled() + ", player now at " + walker.getLocation());

		manager.disablePlugin(plugin);
	}

	private static void command(String line) {
		System.out.println("> " + line);
		Bukkit.dispatchCommand(console, line);
	}

	// The block west of the firework goes from no current to 5.
	private static void pulse(Block firework) {
		manager.callEvent(new BlockRedstoneEvent(firework.getRelative(BlockFace.WEST), 0, 5));
	}

	private static String lines(Block signBlock) {
		Sign sign = (Sign) signBlock.getState();
		return "[" + sign.getLine(0) + " | " + sign.getLine(1) + " | " + sign.getLine(2) + " | " + sign.getLine(3) + "]";
	}

	// What the world recorded since the last call.
	private static String record() {
		String text = "world recorded " + world.getRecord();
		world.getRecord().clear();
		return text;
	}
}
