/*
 * Answers the anleitung command by sending the sender the config lines AnleitungLINE1 to
 * AnleitungLINE5 in order, with & colour codes turned into §.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /anleitung by sending the how-to-play lines read from the plugin config.
 */
public class CommandAnleitung implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("anleitung")) {
			Player p = (Player) sender;
			for (int i = 1; i <= 5; i++) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("AnleitungLINE" + i)));
			}
		}
		// Returning true tells the server the command was used correctly, so it sends no usage
		// message.
		return true;
	}
}
