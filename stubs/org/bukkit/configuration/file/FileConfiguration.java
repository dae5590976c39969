// Stand-in of the Bukkit API for a Minecraft server: the values of a configuration file.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new HashMap<>();

	/** The value's text, or null where the key is missing. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
