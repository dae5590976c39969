// Stand-in of the Bukkit API for a Minecraft server: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
