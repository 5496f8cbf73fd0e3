// Stand-in for the Bukkit server API: a world of blocks that records the explosions and effects played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final List<String> record = new ArrayList<String>();

	// Host: the block at x, y, z; air where nothing was set.
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt((int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
	}

	/**
	 * Only records; Bukkit's explosion also breaks blocks and hurts entities.
	 */
	public boolean createExplosion(Location loc, float power) {
		record.add("explosion " + power + " at " + loc);
		return true;
	}

	public void playEffect(Location loc, Effect effect, int data) {
		record.add(effect + " " + data + " at " + loc);
	}

	// Host: what happened in this world, in order.
	public List<String> getRecord() {
		return record;
	}
}
