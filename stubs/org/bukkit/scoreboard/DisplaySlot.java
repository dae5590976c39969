// Stand-in of the Bukkit API for a Minecraft server: where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
