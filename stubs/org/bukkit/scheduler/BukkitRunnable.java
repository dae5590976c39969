// Stand-in of the Bukkit API for a Minecraft server: a task for the server's scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs the task that many server ticks later. */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.runTaskLater(this, delay);
	}
}
