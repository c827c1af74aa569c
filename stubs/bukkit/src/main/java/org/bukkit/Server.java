// Bukkit API stand-in: the host that loads a plug-in jar and spawns creatures.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	/** Creates the main class that plugin.yml names, with the data folder plugins/NAME/, and enables it. */
	public JavaPlugin enable(ClassLoader loader, File plugins) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** Spawns a creature and fires its spawn event. */
	public LivingEntity spawn(EntityType type, Location location) {
		LivingEntity entity = new LivingEntity(type, location);
		pluginManager.callEvent(new CreatureSpawnEvent(entity));
		return entity;
	}

	/** Arguments: the plug-in jar, then the creature types to spawn. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
		for (int i = 1; i < args.length; i++) {
			System.out.println(server.spawn(EntityType.valueOf(args[i]), new Location(16 * i, 64, -16 * i)));
		}
	}
}
