// Stand-in of the Bukkit API for a Minecraft server: the enchantments the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK
}
