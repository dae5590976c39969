// Stand-in of the Bukkit API for a Minecraft server: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_DEATH, VILLAGER_DEATH, FIREWORK_LAUNCH, FIREWORK_BLAST2, LEVEL_UP
}
