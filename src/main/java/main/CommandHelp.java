/*
 * Answers the help command by sending lines of chat text read from the plugin configuration, each
 * with its '&' colour codes turned into chat colour codes. The ws.admin permission picks the list.
 * A player without it gets the nine HelpLINE entries, and only when no arguments are given. A
 * holder gets the thirteen HelpAdminLINE entries whatever the arguments. No state is kept between
 * calls; every line is looked up from Main.cfg each time the command runs.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHelp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("help")) {
			Player p = (Player) sender;
			// Admins are excluded here so that they see only the admin list below, not both lists;
			// a non-admin who passes any argument gets no text at all.
			if (args.length == 0 && !p.hasPermission("ws.admin")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE1")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE2")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE3")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE4")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE5")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE6")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE7")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE8")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpLINE9")));
			}
			// This check is separate from the branch above, so it runs even when arguments are
			// given.
			if (p.hasPermission("ws.admin")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE1")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE2")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE3")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE4")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE5")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE6")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE7")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE8")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE9")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE10")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE11")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE12")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.cfg.getString("HelpAdminLINE13")));
			}
			// True for every help call, including a non-admin with arguments who is sent nothing,
			// so Bukkit never prints the command's usage text for it.
			return true;
		}
		// Only reached when this executor is invoked for a command with another name.
		return false;
	}

}
