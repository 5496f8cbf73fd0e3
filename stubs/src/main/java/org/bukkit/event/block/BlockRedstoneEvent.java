// Stand-in for the Bukkit server API: the redstone current of a block changes.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BlockRedstoneEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Block block;
	private final int oldCurrent;
	/**
	 * Final here, whereas Bukkit's event lets handlers change it through setNewCurrent.
	 */
	private final int newCurrent;

	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) {
		this.block = block;
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}

	public Block getBlock() {
		return block;
	}

	public int getOldCurrent() {
		return oldCurrent;
	}

	public int getNewCurrent() {
		return newCurrent;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
