// Stand-in of the Bukkit API for a Minecraft server: the server itself, with its one world, the
// players, the event bus and the scheduler. The console host starts it afresh with reset().
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static final Map<String, Player> known = new HashMap<>();
	private static final Map<String, Player> online = new LinkedHashMap<>();
	private static final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private static PluginManager pluginManager;
	private static World world;
	private static long tick;

	private Bukkit() {
	}

	public static void reset() {
		known.clear();
		online.clear();
		tasks.clear();
		pluginManager = new PluginManager();
		world = new World("world");
		tick = 0;
	}

	/** Brings a player online; one who was here before comes back where they left. */
	public static Player join(String name) {
		Player player = known.computeIfAbsent(name, n -> new Player(n, world.getSpawnLocation()));
		online.put(name, player);
		return player;
	}

	public static void quit(Player player) {
		online.remove(player.getName());
	}

	public static Player getPlayerExact(String name) {
		return online.get(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}

	public static int getMaxPlayers() {
		return 20;
	}

	public static void broadcastMessage(String message) {
		for (Player player : online.values()) {
			player.sendMessage(message);
		}
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static void runTaskLater(Runnable task, long ticks) {
		tasks.put(task, tick + ticks);
	}

	/** Ends a server tick: the tasks that fall due run. */
	public static void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}
}
