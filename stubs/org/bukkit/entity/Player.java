// Stand-in of the Bukkit API for a Minecraft server: a player. Each message and sound the player
// gets is printed as "[NAME] text" and "[NAME] sound SOUND".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	/** The permissions granted by the console's perm line. */
	public final Set<String> permissions = new HashSet<>();
	/** The player who hit this one last, credited with the kill when this one dies. */
	public Player lastHitter;
	private final String name;
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private final List<PotionEffect> effects = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	private double health = 20;
	private Scoreboard scoreboard;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void giveExpLevels(int amount) {
		level = Math.max(0, level + amount);
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic, value);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public EntityEquipment getEquipment() {
		return new EntityEquipment(inventory);
	}

	/**
	 * At 0 the player dies: a PlayerDeathEvent, the death message left in it broadcast, then, as on
	 * a server, a death counted and a kill for the last hitter.
	 */
	public void setHealth(double health) {
		this.health = health;
		if (health == 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
			Bukkit.getPluginManager().callEvent(event);
			if (event.getDeathMessage() != null) {
				Bukkit.broadcastMessage(event.getDeathMessage());
			}
			setStatistic(Statistic.DEATHS, getStatistic(Statistic.DEATHS) + 1);
			if (lastHitter != null) {
				lastHitter.setStatistic(Statistic.PLAYER_KILLS, lastHitter.getStatistic(Statistic.PLAYER_KILLS) + 1);
				lastHitter = null;
			}
		}
	}

	public boolean isDead() {
		return health <= 0;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
