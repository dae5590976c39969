// Stand-in of the Bukkit API for a Minecraft server: the block and item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, STATIONARY_WATER, STICK, FISHING_ROD, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
	DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}
