// Stand-in of the Bukkit API for a Minecraft server: the world, a sea whose water reaches up to
// y 61 with air above it.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private int spawnX;
	private int spawnY = 64;
	private int spawnZ;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(y < 62 ? Material.STATIONARY_WATER : Material.AIR);
	}
}
