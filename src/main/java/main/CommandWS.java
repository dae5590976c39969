package main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /waterslap and /? by sending the plugin's info lines read from the plugin config.
 */
public class CommandWS implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("waterslap") || cmd.getName().equalsIgnoreCase("?")) {
			Player p = (Player) sender;
			for (int i = 1; i <= 3; i++) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("WSLINE" + i)));
			}
		}
		return true;
	}
}
