/*
 * Reacts to each creature spawn by strengthening zombies, skeletons and spiders. Zombies and
 * skeletons get gear through StandardEquipment; when they roll as super mobs they also get a speed
 * boost and a server-wide announcement. Spiders get long-lasting speed, strength and resistance
 * effects. A spawn has one entity type, so at most one branch runs for it.
 */
package com.talrevio.opmobs.listeners;

import com.talrevio.opmobs.Main;
import com.talrevio.opmobs.Utils;
import com.talrevio.opmobs.items.StandardEquipment;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MobSpawnListener implements Listener {
	
	private Main main;
	
	public MobSpawnListener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onMobSpawn(CreatureSpawnEvent e) {
		if (e.getEntityType() == EntityType.ZOMBIE) {
            StandardEquipment standardEquipment = new StandardEquipment(main, e.getEntity());
            // randomiseEnchants must run first, because setEquipment and the super check both read
            // the flag and drop percentage it sets.
            standardEquipment.randomiseEnchants();
            standardEquipment.setEquipment();
            if (standardEquipment.shouldSpawnSuperMob() == true) {
                // 12000 ticks is ten minutes at 20 ticks per second. Amplifier 1 means level II
                // speed.
                e.getEntity().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 12000, 1));
                Utils.broadcastSuperMob("§2§lSUPER ", e.getEntity(), standardEquipment.getDropChance());
            }
        }
        if (e.getEntityType() == EntityType.SPIDER) {
            // 72000 ticks is one hour at 20 ticks per second. Amplifier 2 gives level III of each
            // effect.
            e.getEntity().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 72000, 2));
            e.getEntity().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 72000, 2));
            e.getEntity().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 72000, 2));
        }
        if (e.getEntityType() == EntityType.SKELETON) {
            StandardEquipment standardEquipment = new StandardEquipment(main, e.getEntity());
            standardEquipment.randomiseEnchants();
            standardEquipment.setEquipment();
            if (standardEquipment.shouldSpawnSuperMob() == true) {
                e.getEntity().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 12000, 1));
                // The same announcement as for zombies, with only the prefix string changed.
                Utils.broadcastSuperMob("§7§lSUPER ", e.getEntity(), standardEquipment.getDropChance());
            }
        }
	}
}
