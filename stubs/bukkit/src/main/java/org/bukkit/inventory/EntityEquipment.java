// Bukkit API stand-in: slots are helmet, chestplate, leggings, boots, hand.
package org.bukkit.inventory;

/**
 * Unlike Bukkit's interface, this exposes its slots and drop chances as public arrays, which the
 * tests read directly.
 */
public class EntityEquipment {
	public final ItemStack[] items = new ItemStack[5];
	public final float[] dropChances = new float[5];

	public void setHelmet(ItemStack item) { items[0] = item; }
	public void setChestplate(ItemStack item) { items[1] = item; }
	public void setLeggings(ItemStack item) { items[2] = item; }
	public void setBoots(ItemStack item) { items[3] = item; }
	public void setItemInHand(ItemStack item) { items[4] = item; }
	public void setHelmetDropChance(float chance) { dropChances[0] = chance; }
	public void setChestplateDropChance(float chance) { dropChances[1] = chance; }
	public void setLeggingsDropChance(float chance) { dropChances[2] = chance; }
	public void setBootsDropChance(float chance) { dropChances[3] = chance; }
	public void setItemInHandDropChance(float chance) { dropChances[4] = chance; }

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			if (items[i] != null) text.append(items[i]).append(" drop ").append(dropChances[i]).append(", ");
		}
		return text.toString();
	}
}
