/*
 * Answers the statsreset command by setting the sender's kill and death statistics to 0, then
 * sending StatsResetMessage from the config with & colour codes translated.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /statsreset: the sender's kills and deaths go back to 0.
 */
public class CommandStatsReset implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("statsreset")) {
			Player p = (Player) sender;
			p.setStatistic(Statistic.PLAYER_KILLS, 0);
			p.setStatistic(Statistic.DEATHS, 0);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("StatsResetMessage")));
		}
		// Returning true keeps the server from replying with the command's usage text.
		return true;
	}
}
