// Stand-in of the Bukkit API for a Minecraft server: an item's display name and enchantments.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private String displayName;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Adds every level in this stub, ignoring ignoreLevelRestriction; Bukkit refuses out-of-range
	 * levels unless that flag is true.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.enchants.putAll(enchants);
		return copy;
	}

	@Override
	public String toString() {
		return displayName + " " + enchants;
	}
}
