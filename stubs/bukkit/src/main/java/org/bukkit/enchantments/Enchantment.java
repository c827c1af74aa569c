// Bukkit API stand-in.
package org.bukkit.enchantments;

/**
 * Only three enchantments exist in this stub.
 */
public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), DAMAGE_ALL(5), ARROW_DAMAGE(5);

	private final int maxLevel;

	Enchantment(int maxLevel) { this.maxLevel = maxLevel; }
	public int getMaxLevel() { return maxLevel; }
}
