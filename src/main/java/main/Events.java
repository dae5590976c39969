/*
 * Runs the water-knockback game rules as Bukkit listeners that share one map from victim to
 * hitter. A hit between players records who last struck whom. On each move, a player standing in
 * still water is sent to world spawn and reset, and the two move handlers split that case on
 * whether a hitter is recorded. A credited water fall gives the hitter a level and messages, plus
 * rewards at fixed PLAYER_KILLS counts. Other handlers allow or cancel item drops, crafting,
 * building and hunger from string values in Main.cfg, and always cancel item wear.
 */
package main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener {
	
	//TempSpawn
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Player hitter = hits.get(e.getPlayer());
		// Creative players are skipped here. The hitter branch in onWaterKill has no game mode check.
		if (p.getGameMode() != GameMode.CREATIVE) {
			Location blocLoc = e.getPlayer().getLocation();
			// Only water with no recorded hitter counts here. The hitter != null case is handled
			// in onWaterKill, so exactly one of the two move handlers acts on a given move.
			if (blocLoc.getBlock().getType() == Material.STATIONARY_WATER && hitter == null) {
				// This is the same victim reset as onWaterKill, without any credit: back to world
				// spawn, XP level (the per-life kill count that onWaterKill raises) back to 0,
				// equipment slots emptied, and health dropped to zero then set straight back to
				// full.
				e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
				p.setLevel(0);
				p.getEquipment().clear();
				p.setHealth(0.0D);
				p.setHealth(20.0D);
				p.playSound(p.getLocation(), Sound.VILLAGER_DEATH, 100, 100);
				hits.remove(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("DiedMessage")));
			}
		}
	}
	
	//DeathEvent
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Health goes back to full before anything else. The death message is set to null so no
		// death line is broadcast to chat.
		e.getEntity().setHealth(20.0D);
		e.setDeathMessage(null);
		// The sound, the level reset and the equipment clearing run only if the server still
		// reports the player dead after the health change above.
		if (p.isDead()) {
			p.playSound(p.getLocation(), Sound.VILLAGER_DEATH, 100, 100);
			p.setLevel(0);
			p.getEquipment().clear();
		}
	}

	//ItemDrop
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		// Only the exact strings true and false act. A missing key makes getString return null,
		// which matches neither, and so does any other value such as TRUE; in those cases the
		// cancelled state is left as other listeners set it. Setting false also re-allows a drop
		// another listener cancelled.
		if ("true".equals(Main.cfg.getString("Allow-ItemDrop"))) {
			e.setCancelled(false);
		}
		if ("false".equals(Main.cfg.getString("Allow-ItemDrop"))) {
			e.setCancelled(true);
		}
	}
	
	//Crafting
	@EventHandler
	public void onCraft(CraftItemEvent e) {
		// Same two-string rule as item drops, applied to Allow-Crafting.
		if ("true".equals(Main.cfg.getString("Allow-Crafting"))) {
			e.setCancelled(false);
		}
		if ("false".equals(Main.cfg.getString("Allow-Crafting"))) {
			e.setCancelled(true);
		}
	}

	//BlockBreak
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Both halves of this test come down to Allow-Break-Blocks being true, since one half
		// needs the permission and the other needs its absence. So with true every break is
		// allowed, whatever the permission.
		if ("true".equals(Main.cfg.getString("Allow-Break-Blocks"))
				&& !e.getPlayer().hasPermission("ws.build")
				|| "true".equals(Main.cfg.getString("Allow-Break-Blocks"))
				&& e.getPlayer().hasPermission("ws.build")) {
			e.setCancelled(false);
		}
		// When the config says "false", the break is cancelled, except for a player with ws.build in
		// creative.
		if ((!e.getPlayer().hasPermission("ws.build")
				|| e.getPlayer().hasPermission("ws.build")
				&& !e.getPlayer().getGameMode().equals(GameMode.CREATIVE))
				&& "false".equals(Main.cfg.getString("Allow-Break-Blocks"))) {
			e.setCancelled(true);
		}
	}
	
	//BlockPlace
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		// As with breaking, the permission cancels out here, and Allow-Place-Blocks set to true
		// alone allows every placement.
		if ("true".equals(Main.cfg.getString("Allow-Place-Blocks"))
				&& !e.getPlayer().hasPermission("ws.build")
				|| "true".equals(Main.cfg.getString("Allow-Place-Blocks"))
				&& e.getPlayer().hasPermission("ws.build")) {
			e.setCancelled(false);
		}
		// Same rule as the break handler, on Allow-Place-Blocks.
		if ((!e.getPlayer().hasPermission("ws.build")
				|| e.getPlayer().hasPermission("ws.build")
				&& !e.getPlayer().getGameMode().equals(GameMode.CREATIVE))
				&& "false".equals(Main.cfg.getString("Allow-Place-Blocks"))) {
			e.setCancelled(true);
		}
	}
	
	//KillSystem
	HashMap<Player, Player> hits = new HashMap<>();
	/**
	 * Keyed by victim. A later hit overwrites the earlier hitter. An entry stays until its victim
	 * falls into the water.
	 */
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		// Only direct player-on-player damage is recorded. A projectile's damager is the
		// projectile entity, not the shooter, so shots credit no one.
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			hits.put((Player)e.getEntity(), (Player)e.getDamager());
		}
	}
	
	//KillSystem+
	@EventHandler
	public void onWaterKill(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Player hitter = hits.get(e.getPlayer());
		Location blocLoc = e.getPlayer().getLocation();
		// Fires on every move while the victim's block is still water, head turns included. It
		// runs the same victim reset as onMove before crediting the hitter.
		if (blocLoc.getBlock().getType() == Material.STATIONARY_WATER && hitter != null) {
			e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
			p.setLevel(0);
			p.getEquipment().clear();
			p.setHealth(0.0D);
			p.setHealth(20.0D);
			p.playSound(p.getLocation(), Sound.VILLAGER_DEATH, 100, 100);
			// Each milestone reads PLAYER_KILLS afresh and compares it for exact equality, so a
			// reward fires only if this check sees exactly 10, 20 and so on. A count that moves
			// from 9 to 11 between water falls skips the 10 reward. At most one milestone matches
			// per call, since the values differ.
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 10) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung1")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(2);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 20) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung2")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(2);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 30) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung3")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(2);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 40) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung4")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(2);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 50) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung5")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				// Potion durations are in ticks, so 65 lasts 3.25 seconds, and amplifier 5 gives
				// level VI.
				hitter.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 65, 5));
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 60) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung6")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(3);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 70) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung7")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(3);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 80) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung8")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(3);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 90) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung9")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(3);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 100) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung10")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				// Jump boost lasts 65 ticks at amplifier 3, which is level IV. The broadcast
				// reaches every online player, with %hitter% replaced by the hitter's name.
				hitter.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 65, 3));
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("BelohnungBroadCast1")
				                		.replace("%hitter%", hitter.getName())));
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 200) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung11")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(6);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 300) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung12")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(6);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 400) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung13")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(6);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 500) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung14")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				ItemStack item1 = new ItemStack(Material.LEATHER_HELMET);
				ItemStack item2 = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack item3 = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack item4 = new ItemStack(Material.LEATHER_BOOTS);
				// Each armor slot is overwritten, replacing whatever the hitter wore there.
				hitter.getInventory().setHelmet(item1);
				hitter.getInventory().setChestplate(item2);
				hitter.getInventory().setLeggings(item3);
				hitter.getInventory().setBoots(item4);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 600) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung15")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				// Sends the hitter to the spawn of the victim's world, not the hitter's own.
				hitter.teleport(e.getPlayer().getWorld().getSpawnLocation());
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 700) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung16")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(10);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 800) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung17")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(12);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 900) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung18")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_LAUNCH, 100, 100);
				hitter.giveExpLevels(14);
			}
			if (hitter.getStatistic(Statistic.PLAYER_KILLS) == 1000) {
				hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Belohnung19")));
				hitter.playSound(hitter.getLocation(), Sound.FIREWORK_BLAST2, 100, 100);
				ItemStack item5 = new ItemStack(Material.DIAMOND_HELMET);
				ItemStack item6 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemStack item7 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemStack item8 = new ItemStack(Material.DIAMOND_BOOTS);
				hitter.getInventory().setHelmet(item5);
				hitter.getInventory().setChestplate(item6);
				hitter.getInventory().setLeggings(item7);
				hitter.getInventory().setBoots(item8);
				// Resetting the kill statistic to 0 starts the milestone chain over, so the
				// 10-kill reward can be earned again. No later check in this call can match 0.
				hitter.setStatistic(Statistic.PLAYER_KILLS, 0);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("BelohnungBroadCast2")
						                .replace("%hitter%", hitter.getName())));
			}
			// Only the victim's record goes, so other victims keep their hitters.
			hits.remove(p);
			// Runs for every credited fall, after any milestone reward.
			hitter.playSound(hitter.getLocation(), Sound.LEVEL_UP, 100, 100);
			// %hitter% in KilledByMessage and %player% in KilledPlayerMessage become the killer's
			// and the victim's names.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("KilledByMessage")
		    						.replace("%hitter%", hitter.getName())));
			hitter.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("KilledPlayerMessage")
										.replace("%player%", e.getPlayer().getName())));
			// The hitter's XP level rises by one per water kill and is zeroed on the hitter's own
			// fall or death. It therefore reads as kills this life plus any bonus levels from
			// milestones.
			hitter.setLevel(hitter.getLevel() + 1);
		}
	}

	@EventHandler
	public void onDeath1(PlayerDeathEvent e) {
	
	}

	//Hunger
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {	
		// Same two-string rule on Hunger. With false every food level change is cancelled, so the
		// food bar stays where it is.
		if ("true".equals(Main.cfg.getString("Hunger"))) {
			e.setCancelled(false);
		}
		if ("false".equals(Main.cfg.getString("Hunger"))) {
			e.setCancelled(true);
		}  
	}
	//ItemDamage
	@EventHandler
	public void onItemDamage(PlayerItemDamageEvent e) {	
		// Every item durability loss is cancelled whatever the config says, so tools, weapons and
		// armor never wear down.
		e.setCancelled(true);
	}
}
