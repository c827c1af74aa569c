package com.talrevio.opmobs;

import com.talrevio.opmobs.listeners.MobSpawnListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		// Writes config.yml to the plugin folder when it is missing.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new MobSpawnListener(this), this);
	}
}
