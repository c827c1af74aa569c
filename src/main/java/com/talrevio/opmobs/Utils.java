/*
 * Announces a super mob's spawn to every online player as a framed block of chat lines. It gives
 * the mob's entity type, its exact X, Y and Z coordinates and the drop percentage its caller
 * passes in.
 */
package com.talrevio.opmobs;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;

public class Utils {
	public static void broadcastSuperMob(String supPrefix, LivingEntity e, int dropChance) {
		Bukkit.broadcastMessage("§7============ §a[§6§lOPMobs§r§a]§r §7============");
		// The prefix comes from the caller and is joined directly to the entity type name.
		Bukkit.broadcastMessage(supPrefix + e.getType() + " §4§lSPAWNED");
		// blank line...
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§c§lX: " + e.getLocation().getX());
		Bukkit.broadcastMessage("§a§lY: " + e.getLocation().getY());
		Bukkit.broadcastMessage("§9§lZ: " + e.getLocation().getZ());
		// blank line...
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§b§lSET DROP CHANCE: §6§l" + dropChance + "%");
		Bukkit.broadcastMessage("§7============ §a[§6§lOPMobs§r§a]§r §7============");
	}
}
