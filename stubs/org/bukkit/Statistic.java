// Stand-in of the Bukkit API for a Minecraft server: the statistics kept per player.
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS, DEATHS
}
