// Stand-in of the Bukkit API for a Minecraft server: the base of a plug-in, loaded from the
// plugin.yml on the class path as a server loads it from the plug-in's jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private String name;

	/** Creates the main class that plugin.yml names, with the commands it declares. */
	public static JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.name = (String) description.get("name");
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put(command.toString(), new Command(command.toString()));
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Writes the bundled config.yml to plugins/NAME/config.yml where that file is absent. */
	public void saveDefaultConfig() {
		File file = new File("plugins/" + name, "config.yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** The command plugin.yml declares under this name, or null. */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
