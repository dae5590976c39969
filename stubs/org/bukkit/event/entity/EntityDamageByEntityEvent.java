// Stand-in of the Bukkit API for a Minecraft server: one player punches another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	private final Player damager;

	public EntityDamageByEntityEvent(Player damager, Player victim) {
		super(victim);
		this.damager = damager;
	}

	public Player getEntity() {
		return getPlayer();
	}

	public Player getDamager() {
		return damager;
	}
}
