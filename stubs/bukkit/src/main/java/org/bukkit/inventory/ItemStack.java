// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * addEnchantment checks only the maximum level, not, as Bukkit also does, whether the item can
 * take the enchantment.
 */
public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	/** Refuses a level above the enchantment's maximum, as the game does. */
	public void addEnchantment(Enchantment enchantment, int level) {
		if (level > enchantment.getMaxLevel()) throw new IllegalArgumentException(enchantment + " " + level);
		addUnsafeEnchantment(enchantment, level);
	}

	@Override
	public String toString() { return type + " " + enchantments; }
}
