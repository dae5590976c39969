package main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Greets a joining player with the join message from the plugin config and sends them to their
 * world's spawn.
 */
public class JoinGame implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("JoinMessage")
				.replace("%player%", p.getName())));
		p.teleport(p.getWorld().getSpawnLocation());
	}
}
