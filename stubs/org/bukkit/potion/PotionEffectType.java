// Stand-in of the Bukkit API for a Minecraft server: the potion effects the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY, JUMP
}
