// Bukkit API stand-in: a creature that holds what a plug-in sets on it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

/**
 * Unlike Bukkit's interface, this is a class whose toString sums up its gear, effects and far-away
 * setting.
 */
public class LivingEntity {
	private final EntityType type;
	private final Location location;
	private final EntityEquipment equipment = new EntityEquipment();
	private final List<PotionEffect> effects = new ArrayList<>();
	private boolean removeWhenFarAway = true;

	public LivingEntity(EntityType type, Location location) { this.type = type; this.location = location; }
	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public EntityEquipment getEquipment() { return equipment; }
	public void setRemoveWhenFarAway(boolean remove) { removeWhenFarAway = remove; }
	public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }

	@Override
	public String toString() {
		return type + ": " + equipment + "effects " + effects + (removeWhenFarAway ? "" : ", kept when players are far");
	}
}
