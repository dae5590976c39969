// Stand-in of the Bukkit API for a Minecraft server: a player's armour and items; the item in
// hand is the one in the first slot.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item;
	}

	/** Puts each item in the first empty slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = item;
					break;
				}
			}
		}
	}
}
