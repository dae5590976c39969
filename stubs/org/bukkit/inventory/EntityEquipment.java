// Stand-in of the Bukkit API for a Minecraft server: what a player wears and holds.
package org.bukkit.inventory;

public class EntityEquipment {
	private final PlayerInventory inventory;

	public EntityEquipment(PlayerInventory inventory) {
		this.inventory = inventory;
	}

	/** Empties the armour and the item in hand. */
	public void clear() {
		inventory.setHelmet(null);
		inventory.setChestplate(null);
		inventory.setLeggings(null);
		inventory.setBoots(null);
		inventory.setItemInHand(null);
	}
}
