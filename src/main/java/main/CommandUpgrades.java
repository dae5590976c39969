package main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /upgrades by sending the tiers that CommandUpgrade sells, with their costs, read from the
 * plugin config.
 */
public class CommandUpgrades implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("upgrades")) {
			Player p = (Player) sender;
			for (int i = 1; i <= 8; i++) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradesLINE" + i)));
			}
		}
		return true;
	}
}
