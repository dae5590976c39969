/*
 * Shows the sender their own kill count, death count and current experience level, between a
 * header and a footer read from the configuration keys statsLINE1 and statsLINE7.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandStats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("stats")) {
			Player p = (Player) sender;
			if (args.length == 0) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("statsLINE1")));
				p.sendMessage("§eKills§8: §c" + p.getStatistic(Statistic.PLAYER_KILLS));
				p.sendMessage("    ");
				p.sendMessage("§eTode§8: §c" + p.getStatistic(Statistic.DEATHS));
				p.sendMessage("    ");
                p.sendMessage("§eLevel§8: §c" + p.getLevel());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("statsLINE7")));
			}
		}
		// Returns true in every case, so a different command name or any argument just produces no
		// output.
		return true;
	}
}
