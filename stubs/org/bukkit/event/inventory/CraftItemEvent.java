// Stand-in of the Bukkit API for a Minecraft server: a player crafts an item.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class CraftItemEvent extends Event {
	public CraftItemEvent(Player player) {
		super(player);
	}
}
