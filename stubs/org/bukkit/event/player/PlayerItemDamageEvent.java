// Stand-in of the Bukkit API for a Minecraft server: a player's item wears.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerItemDamageEvent extends Event {
	public PlayerItemDamageEvent(Player player) {
		super(player);
	}
}
