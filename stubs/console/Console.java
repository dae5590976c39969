// Console host, part of the Bukkit stand-in: starts the plug-in in place of a Minecraft server and
// plays the lines typed on standard input, one server tick each (see README.md).
package console;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Console {

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Starts a fresh server with the plug-in, plays the lines until stop or their end, then disables it. */
	public static void run(BufferedReader in) throws Exception {
		Bukkit.reset();
		JavaPlugin plugin = JavaPlugin.load();
		plugin.onEnable();
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				play(plugin, line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("? " + line + ": " + e);
			}
			Bukkit.tick();
		}
		plugin.onDisable();
	}

	private static void play(JavaPlugin plugin, String[] words) {
		if (words[0].equals("join")) {
			PlayerJoinEvent join = new PlayerJoinEvent(Bukkit.join(words[1]), words[1] + " joined the game");
			Bukkit.getPluginManager().callEvent(join);
			if (join.getJoinMessage() != null) {
				Bukkit.broadcastMessage(join.getJoinMessage());
			}
			return;
		}
		Player player = player(words[1]);
		switch (words[0]) {
		case "quit":
			Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
			Bukkit.quit(player);
			break;
		case "perm":
			// Permissions go straight into a set here, whereas a server grants them through
			// permission attachments or a permissions plugin.
			player.permissions.add(words[2]);
			break;
		case "level":
			player.setLevel(Integer.parseInt(words[2]));
			break;
		case "gamemode":
			player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
			break;
		case "cmd":
			Command command = plugin.getCommand(words[2]);
			if (command == null) {
				throw new IllegalArgumentException("unknown command " + words[2]);
			}
			command.execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
			break;
		case "hit":
			Player victim = player(words[2]);
			// Unlike a hit on a server, this one deals no damage or knockback; unless it is
			// cancelled, it only records the hitter for the next death.
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, victim);
			Bukkit.getPluginManager().callEvent(hit);
			if (!hit.isCancelled()) {
				victim.lastHitter = player;
			}
			break;
		case "move":
			// The player already stands at the new place when the move event fires, whereas a
			// server fires PlayerMoveEvent before it applies the move.
			player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
			Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player));
			break;
		case "die":
			player.setHealth(0);
			break;
		case "break":
			act(new BlockBreakEvent(player));
			break;
		case "place":
			act(new BlockPlaceEvent(player));
			break;
		case "drop":
			act(new PlayerDropItemEvent(player));
			break;
		case "craft":
			act(new CraftItemEvent(player));
			break;
		case "hunger":
			act(new FoodLevelChangeEvent(player));
			break;
		case "wear":
			act(new PlayerItemDamageEvent(player));
			break;
		case "board":
			Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			System.out.println("[" + player.getName() + "] board " + sidebar.getDisplayName());
			List<Map.Entry<String, Integer>> lines = new ArrayList<>(sidebar.getScores().entrySet());
			lines.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
			for (Map.Entry<String, Integer> line : lines) {
				System.out.println("[" + player.getName() + "] " + line.getValue() + " " + line.getKey());
			}
			break;
		case "inv":
			List<ItemStack> items = new ArrayList<>(Arrays.asList(player.getInventory().getArmorContents()));
			items.addAll(Arrays.asList(player.getInventory().getContents()));
			for (ItemStack item : items) {
				if (item != null) {
					System.out.println("[" + player.getName() + "] " + item);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("unknown line");
		}
	}

	private static Player player(String name) {
		Player player = Bukkit.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return player;
	}

	/** Hands the event to the plug-in and tells whether it stays cancelled. */
	private static void act(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("[" + event.getPlayer().getName() + "] " + (event.isCancelled() ? "cancelled" : "allowed"));
	}
}
