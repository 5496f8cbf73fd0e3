package com.evrenor.FireWorks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each test loads the plug-in from the built classes by its plugin.yml and enables it, as the server does.
public class FireWorksTest {
	private final List<String> log = new ArrayList<String>();
	/**
	 * What the plug-in sends back; messages::add serves as the CommandSender, whose one method
	 * takes a String.
	 */
	private final List<String> messages = new ArrayList<String>();
	private final World world = new World();
	/**
	 * Starts at x 0; portalCheckKeepsPlayersOutOfTheEnd reads its x to see whether the plug-in
	 * moved it.
	 */
	private final Player player = new Player("Steve", new Location(world, 0, 64, 0));
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};
	private JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		// Attached before loading, so the enable message lands in log.
		Logger.getLogger("Minecraft").addHandler(handler);
		// Needs a prior build, since plugin.yml and the main class are read from target/classes.
		plugin = Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	@After
	public void disable() {
		// Disabling also drops the plug-in's handlers and takes it out of the command lookup, so
		// the next test's instance is the only one answering.
		Bukkit.getPluginManager().disablePlugin(plugin);
		// Without this, every test would leave one more handler on the static logger.
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	// A firework at x, 10, 0: the block, a cauldron above it and, given lines, a sign post below.
	private Block firework(int x, Material type, int color, String... lines) {
		Block block = world.getBlockAt(x, 10, 0);
		block.setType(type);
		// For wool this byte decides the recorded effect data: 14 gave 12, and 4 gave 3 and 4 in
		// the tests below.
		block.setData((byte) color);
		// Without the cauldron the plug-in neither fires nor edits the sign, as the noCauldron and
		// alone cases show.
		block.getRelative(BlockFace.UP).setType(Material.CAULDRON);
		// With no lines no sign is placed, so the first pulse has to build one.
		if (lines.length > 0)
			write(block.getRelative(BlockFace.DOWN), lines);
		return block;
	}

	private void write(Block signBlock, String... lines) {
		signBlock.setType(Material.SIGN_POST);
		Sign sign = (Sign) signBlock.getState();
		// Lines past those given are blanked, so text from an earlier write does not remain.
		for (int i = 0; i < 4; i++)
			sign.setLine(i, i < lines.length ? lines[i] : "");
		// setLine changes only the Sign's copy; update() writes it back to the block.
		sign.update();
	}

	private List<String> lines(Block signBlock) {
		Sign sign = (Sign) signBlock.getState();
		return Arrays.asList(sign.getLine(0), sign.getLine(1), sign.getLine(2), sign.getLine(3));
	}

	// The block west of the firework goes from no current to 5.
	private void pulse(Block firework) {
		Bukkit.getPluginManager().callEvent(new BlockRedstoneEvent(firework.getRelative(BlockFace.WEST), 0, 5));
	}

	private void click(Block signBlock, boolean sneaking) {
		player.setSneaking(sneaking);
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, signBlock));
	}

	private PlayerPortalEvent enterLight(TeleportCause cause) {
		// A lone light block; its neighbours stay air unless the test sets them, and the block
		// stays set for later calls in the same test.
		world.getBlockAt(0, 30, 0).setType(Material.ENDER_PORTAL);
		PlayerPortalEvent event = new PlayerPortalEvent(player, new Location(world, 0, 30, 0), null, cause);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	public void commandsHelpDisableAndEnable() {
		assertTrue(log.contains("FireWorks version 1.0 has been enabled!"));
		Bukkit.dispatchCommand(messages::add, "FW help");
		assertEquals(Arrays.asList("§b[FireWorks] - §oHelp Menu", "§b/FW Disable§r: Disables this plugin.",
				"§b/FW Enable§r: Enables this plugin.", "§b/FW Help§r: This menu."), messages);
		messages.clear();
		// A bare FW gives the help hint. Lower-case fw disable still reaches the plug-in because
		// dispatchCommand matches names ignoring case.
		Bukkit.dispatchCommand(messages::add, "FW");
		Bukkit.dispatchCommand(messages::add, "fw disable");
		assertEquals(Arrays.asList("§c'/FW help' for help.", "§c[FireWorks] is now disabled."), messages);

		Block iron = firework(0, Material.IRON_BLOCK, 0, "[FireWorks]", "1", "1");
		Block sign = iron.getRelative(BlockFace.DOWN);
		pulse(iron);
		click(sign, false);
		assertEquals(Collections.emptyList(), world.getRecord());
		assertEquals("1", lines(sign).get(1));
		assertFalse(enterLight(TeleportCause.END_PORTAL).isCancelled());

		messages.clear();
		Bukkit.dispatchCommand(messages::add, "FW enable");
		Bukkit.dispatchCommand(messages::add, "FW enable");
		assertEquals(Arrays.asList("§a[FireWorks] is now enabled.", "§7[FireWorks] is already enabled."), messages);
		pulse(iron);
		click(sign, false);
		assertEquals(1, world.getRecord().size());
		assertEquals("2", lines(sign).get(1));
		assertTrue(enterLight(TeleportCause.END_PORTAL).isCancelled());
	}

	@Test
	public void ironFireworkExplodesOncePerPower() {
		// Height 3 and power 4 give four explosions of strength 0.0, all at y 17 above the block
		// at y 10.
		pulse(firework(0, Material.IRON_BLOCK, 0, "[FireWorks]", "3", "4"));
		assertEquals(Collections.nCopies(4, "explosion 0.0 at (0.0, 17.0, 0.0)"), world.getRecord());
		world.getRecord().clear();
		// Power 26 gives nothing at all.
		pulse(firework(20, Material.IRON_BLOCK, 0, "[FireWorks]", "3", "26"));
		assertEquals(Collections.emptyList(), world.getRecord());
	}

	@Test
	public void woolFireworkPlaysItsColourAndLightsUpBriefly() {
		// Red wool with height 2 and power 2 gives two effects with data 12 at y 14, plus a light
		// block (id 119) at y 15.
		pulse(firework(0, Material.WOOL, 14, "[FireWorks]", "2", "2"));
		assertEquals(Collections.nCopies(2, "POTION_BREAK 12 at (0.0, 14.0, 0.0)"), world.getRecord());
		Block light = world.getBlockAt(0, 15, 0);
		assertEquals(119, light.getTypeId());
		// The light is still there after 10 ticks and turns to air on the 11th.
		Bukkit.getScheduler().advance(10);
		assertEquals(119, light.getTypeId());
		Bukkit.getScheduler().advance(1);
		assertEquals(0, light.getTypeId());

		world.getRecord().clear();
		// Data 4 gives two effects for power 1, with data 3 and then 4, at y 13.
		pulse(firework(20, Material.WOOL, 4, "[FireWorks]", "1", "1"));
		assertEquals(Arrays.asList("POTION_BREAK 3 at (20.0, 13.0, 0.0)", "POTION_BREAK 4 at (20.0, 13.0, 0.0)"), world.getRecord());

		world.getRecord().clear();
		Block falling = firework(40, Material.WOOL, 14, "[FireWorks]", "1", "1");
		// A current falling from 5 to 0 fires nothing, and neither does a firework whose cauldron
		// was removed.
		Bukkit.getPluginManager().callEvent(new BlockRedstoneEvent(falling.getRelative(BlockFace.WEST), 5, 0));
		Block noCauldron = firework(60, Material.WOOL, 14, "[FireWorks]", "1", "1");
		noCauldron.getRelative(BlockFace.UP).setType(Material.AIR);
		pulse(noCauldron);
		assertEquals(Collections.emptyList(), world.getRecord());
	}

	@Test
	public void pulseSetsUpTheSign() {
		// With no sign below, a pulse writes one with 5, 1 and an AutoFixed note, puts glass (id
		// 20) at y 8 under the sign and fires nothing.
		Block bare = firework(0, Material.WOOL, 14);
		pulse(bare);
		assertEquals(Arrays.asList("[FireWorks]", "5", "1", " §aAutoFixed"), lines(bare.getRelative(BlockFace.DOWN)));
		assertEquals(20, world.getBlockAt(0, 8, 0).getTypeId());
		assertEquals(Collections.emptyList(), world.getRecord());

		// Empty lines are repaired to 1 and 1.
		Block empty = firework(20, Material.IRON_BLOCK, 0, "[FireWorks]", "", "");
		pulse(empty);
		assertEquals(Arrays.asList("[FireWorks]", "1", "1", " §aAutoFixed"), lines(empty.getRelative(BlockFace.DOWN)));

		world.getRecord().clear();
		// Unreadable lines become 3 and 1, and that pulse still fires once, at y 17.
		Block words = firework(40, Material.IRON_BLOCK, 0, "[FireWorks]", "abc", "x");
		pulse(words);
		assertEquals(Arrays.asList("[FireWorks]", "3", "1", " §aAutoFixed"), lines(words.getRelative(BlockFace.DOWN)));
		assertEquals(Arrays.asList("explosion 0.0 at (40.0, 17.0, 0.0)"), world.getRecord());
	}

	@Test
	public void rightClickAdjustsTheSign() {
		Block sign = firework(0, Material.WOOL, 14).getRelative(BlockFace.DOWN);
		write(sign, "[FireWorks]", "14", "9");
		click(sign, false);
		assertEquals("15", lines(sign).get(1));
		click(sign, false);
		assertEquals("1", lines(sign).get(1));
		click(sign, true);
		assertEquals(Arrays.asList("[FireWorks]", "1", "10", ""), lines(sign));
		click(sign, true);
		assertEquals("1", lines(sign).get(2));

		// A click on unreadable lines repairs them, ending at 4 and 1 with the AutoFixed note.
		write(sign, "[FireWorks]", "abc", "x");
		click(sign, false);
		assertEquals(Arrays.asList("[FireWorks]", "4", "1", " §aAutoFixed"), lines(sign));

		// With no cauldron above, a click leaves the sign as it was.
		Block alone = firework(20, Material.WOOL, 14, "[FireWorks]", "3", "3");
		alone.getRelative(BlockFace.UP).setType(Material.AIR);
		click(alone.getRelative(BlockFace.DOWN), false);
		assertEquals("3", lines(alone.getRelative(BlockFace.DOWN)).get(1));
	}

	@Test
	public void portalCheckKeepsPlayersOutOfTheEnd() {
		// A nether-portal entry is left alone and the player stays at x 0.
		assertFalse(enterLight(TeleportCause.NETHER_PORTAL).isCancelled());
		assertEquals(0.0, player.getLocation().getX(), 0);
		// A lone light block entered by END_PORTAL is cancelled, and the player is moved to x 1.
		assertTrue(enterLight(TeleportCause.END_PORTAL).isCancelled());
		assertEquals(1.0, player.getLocation().getX(), 0);
		// Entering a real portal, whose block is ringed by portal blocks, still sends the player on.
		for (BlockFace face : new BlockFace[] { BlockFace.EAST, BlockFace.WEST, BlockFace.SOUTH, BlockFace.NORTH })
			world.getBlockAt(0, 30, 0).getRelative(face).setType(Material.ENDER_PORTAL);
		assertFalse(enterLight(TeleportCause.END_PORTAL).isCancelled());
	}
}
