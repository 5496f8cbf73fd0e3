// Stand-in for the Bukkit server API: runs tasks on the server's clock, counted in ticks.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private long currentTick;
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<Map.Entry<Long, Runnable>>();

	/**
	 * Returns no task id; Bukkit returns one, or -1 on failure.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<Long, Runnable>(currentTick + delay, task));
	}

	// Host: the clock moves on by a number of ticks, running each task that falls due.
	public void advance(long ticks) {
		for (long end = currentTick + ticks; currentTick < end;) {
			++currentTick;
			for (Map.Entry<Long, Runnable> task : new ArrayList<Map.Entry<Long, Runnable>>(tasks)) {
				if (task.getKey() <= currentTick) {
					tasks.remove(task);
					task.getValue().run();
				}
			}
		}
	}
}
