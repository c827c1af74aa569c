// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/**
 * Unlike Bukkit's, this carries no spawn reason and cannot be cancelled.
 */
public class CreatureSpawnEvent {
	private final LivingEntity entity;

	public CreatureSpawnEvent(LivingEntity entity) { this.entity = entity; }
	public LivingEntity getEntity() { return entity; }
	public EntityType getEntityType() { return entity.getType(); }
}
