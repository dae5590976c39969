/*
 * Starts the plugin. onEnable writes the bundled default config, loads
 * plugins/WaterSlap/config.yml into the static cfg that Events reads, binds each command name to
 * its executor and registers the listeners, this class included. Each player gets a sidebar
 * showing world name, online count, kills and deaths, with labels from the config. The sidebar is
 * rebuilt for everyone one tick after any join, quit or death.
 */
package main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin
  implements Listener
{
  public static File file;
  /**
   * Shared static config, null until onEnable has loaded it.
   */
  public static FileConfiguration cfg;
  
  public void onEnable()
  {
	  saveDefaultConfig();
	  file = new File("plugins/WaterSlap", "config.yml");
	  cfg = YamlConfiguration.loadConfiguration(file);
	  System.out.println("Danke dass du WaterSlap by ExampleDev installiert hast!");
	  getCommand("ws").setExecutor(new CommandSetspawn());
	  getCommand("anleitung").setExecutor(new CommandAnleitung());
	  getCommand("upgrades").setExecutor(new CommandUpgrades());
	  getCommand("help").setExecutor(new CommandHelp());
	  getCommand("upgrade").setExecutor(new CommandUpgrade());
	  getCommand("stats").setExecutor(new CommandStats());
	  getCommand("statsreset").setExecutor(new CommandStatsReset());
	  getCommand("waterslap").setExecutor(new CommandWS());
	  getCommand("?").setExecutor(new CommandWS());
	  
	  Bukkit.getPluginManager().registerEvents(new JoinGame(), this);
	  // Events gets one instance for the whole run, so its hit map lives as long as the plugin.
	  Bukkit.getPluginManager().registerEvents(new Events(), this);
	  Bukkit.getPluginManager().registerEvents(this, this);
  }
  
  /**
   * Builds a fresh scoreboard for this one player, so the kills and deaths shown are the viewer's
   * own. The dummy criterion means scores change only when set here.
   */
  public void setScoreboard(Player p) {
	  	ScoreboardManager sm = Bukkit.getScoreboardManager();
	    Scoreboard board = sm.getNewScoreboard();
	    
	    Objective o = board.registerNewObjective("test","dummy");
	    o.setDisplaySlot(DisplaySlot.SIDEBAR);
	    o.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("Displayname")));
	    
	    // The sidebar lists entries by score from high to low, so 11 down to 0 fixes the line
	    // order. Entries are keyed by their text, so each blank line uses a different colour code
	    // to stay a separate line.
	    o.getScore("§a ").setScore(11);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("Score1"))).setScore(10);
	    o.getScore("§f" + p.getWorld().getName()).setScore(9);
	    
	    o.getScore("§b ").setScore(8);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("Score2"))).setScore(7);
	    o.getScore("§f" + Bukkit.getOnlinePlayers().size()  + "/" + Bukkit.getMaxPlayers()).setScore(6);
	    
	    o.getScore("§c ").setScore(5);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("Score3"))).setScore(4);
	    o.getScore("§f" + p.getStatistic(Statistic.PLAYER_KILLS)).setScore(3);
	    
	    o.getScore("").setScore(2);
	    o.getScore(ChatColor.translateAlternateColorCodes('&', cfg.getString("Score4"))).setScore(1);
	    // The extra reset code keeps this line distinct from the kills line. Without it, 3 kills
	    // and 3 deaths would both be §f3 and collapse into one entry.
	    o.getScore("§r§f" + p.getStatistic(Statistic.DEATHS)).setScore(0);
	    	    
	    p.setScoreboard(board);
  }
  
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
	  // Waits one tick, then rebuilds every online player's board, since the online count on each
	  // has changed.
	  new BukkitRunnable() {
		
		@Override
		public void run() {
			for (Player all : Bukkit.getOnlinePlayers()) {
				setScoreboard(all);
			}
		}
		}.runTaskLater(this, 1);
  }
  
  @EventHandler
  public void onQuit(PlayerQuitEvent e) {
	  // The leaving player is still listed during this event, so the one-tick wait lets the count
	  // drop before the boards are rebuilt.
	  new BukkitRunnable() {
		
		@Override
		public void run() {
			for (Player all : Bukkit.getOnlinePlayers()) {
				setScoreboard(all);
			}
		}
		}.runTaskLater(this, 1);
  }
  
  @EventHandler
  public void onDeath(PlayerDeathEvent e) {
	  // The server counts the death and the kill only after this event, so the boards wait a tick.
	  new BukkitRunnable() {
		
		@Override
		public void run() {
			for (Player all : Bukkit.getOnlinePlayers()) {
				setScoreboard(all);
			}
		}
		}.runTaskLater(this, 1);
  }
  public void onDisable()
  {
    System.out.println("Deinstalliert :(");
  }
}
