package main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ws setspawn: sets the world spawn, where the water handlers in Events send players back
 * to, to the block the admin stands on.
 */
public class CommandSetspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ws")) {
			Player p = (Player) sender;
			if (args.length == 1 && args[0].equalsIgnoreCase("setspawn") && p.hasPermission("ws.admin")) {
				Location loc = p.getLocation();
				p.getWorld().setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("SetSpawnMessage")));
			}
		}
		return true;
	}
}
