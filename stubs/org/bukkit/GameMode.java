// Stand-in of the Bukkit API for a Minecraft server: the game modes.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL
}
