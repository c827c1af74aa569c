/*
 * Builds diamond armour and a main-hand weapon for one zombie or skeleton, enchants them at random
 * and puts them on the mob. The constructor picks a sword or bow and the configured super-mob
 * spawn rate from the entity type. randomiseEnchants then rolls an enchant tier and the super-mob
 * chance, leaving the outcome in fields. It must run before setEquipment, which reads the super
 * flag and rolled drop percentage. The two getters report that outcome to the caller.
 */
package com.talrevio.opmobs.items;

import com.talrevio.opmobs.Main;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class StandardEquipment {
	
	private Random random;
	/**
	 * dropChance holds the configured maximum drop percentage. randomDropChance is the value
	 * rolled from 1 up to that maximum, and stays 0 unless a super mob is rolled.
	 */
	private int dropChance, randomDropChance;
	/**
	 * A percentage read from config. It stays 0 for types other than zombie and skeleton, so the
	 * roll in randomiseEnchants never passes for them.
	 */
	private int superMobSpawnChance;
	private boolean shouldSpawnSuperMob = false;
	private ItemStack helm, chestplate, leggings, boots, mainHand;
	private LivingEntity livingEntity;
	private Main main;
	
	public StandardEquipment(Main main, LivingEntity entity) {
		this.main = main;
		livingEntity = entity;
		random = new Random();
		helm = new ItemStack(Material.DIAMOND_HELMET);
		chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
		leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
		boots = new ItemStack(Material.DIAMOND_BOOTS);
		// Only zombies and skeletons get a main-hand item. For any other type mainHand stays null.
		if (entity.getType() == EntityType.ZOMBIE) {
			mainHand = new ItemStack(Material.DIAMOND_SWORD);
			superMobSpawnChance = main.getConfig().getInt("SUPER_ZOMBIE.SPAWN_RATE_PERCENTAGE");
		} else if (entity.getType() == EntityType.SKELETON) {
			mainHand = new ItemStack(Material.BOW);
			superMobSpawnChance = main.getConfig().getInt("SUPER_SKELETON.SPAWN_RATE_PERCENTAGE");
		}
	}
	
	public void randomiseEnchants() {
		// nextInt(2) returns 0 or 1, so the result is 1 or 2 with equal odds. Case 1 is the
		// standard tier at level 4 or 5; case 2 is the level-10 tier.
		int normalOPMob = random.nextInt(2)+1; // 1/2 chance of spawning a regular OP mob.
		switch (normalOPMob) {
			// addEnchantment accepts only levels within the enchantment's normal range, which
			// these stay in. Case 2 needs addUnsafeEnchantment to go past it.
			case 1: 
				// Equip mobs with basic enchants
				helm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				chestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				leggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				boots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				if (livingEntity.getType() == EntityType.ZOMBIE) {
					mainHand.addEnchantment(Enchantment.DAMAGE_ALL, 5);
				}
				if (livingEntity.getType() == EntityType.SKELETON) {
					mainHand.addEnchantment(Enchantment.ARROW_DAMAGE, 5);
				}
				break;
			case 2:
				// Equip mobs with OP enchants
				helm.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
				if (livingEntity.getType() == EntityType.ZOMBIE) {
					mainHand.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 10);
				}
				if (livingEntity.getType() == EntityType.SKELETON) {
					mainHand.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 10);
				}
		}
		int superMobChance = random.nextInt(100)+1; // Roll against the configured super mob spawn rate.
		// The roll runs from 1 to 100 inclusive. With a spawn rate of 5, only rolls 1 to 5 pass, a
		// 5% chance. A rate of 0 never passes and 100 always does.
		if (superMobChance <= superMobSpawnChance) {
			shouldSpawnSuperMob = true;
			if (livingEntity.getType() == EntityType.ZOMBIE) {
				dropChance = main.getConfig().getInt("SUPER_ZOMBIE.SET_DROP_PERCENTAGE_MAX");
				// Adding an enchantment the item already has replaces its level, so these
				// configured levels override whichever tier was rolled above.
				helm.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_ZOMBIE.GEAR.HELMET_ENCHANTMENT_LEVEL"));
				chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_ZOMBIE.GEAR.CHESTPLATE_ENCHANTMENT_LEVEL"));
				leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_ZOMBIE.GEAR.LEGGINGS_ENCHANTMENT_LEVEL"));
				boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_ZOMBIE.GEAR.BOOTS_ENCHANTMENT_LEVEL"));
				mainHand.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, main.getConfig().getInt("SUPER_ZOMBIE.GEAR.SWORD_ENCHANTMENT_LEVEL"));
			}
			if (livingEntity.getType() == EntityType.SKELETON) {
				dropChance = main.getConfig().getInt("SUPER_SKELETON.SET_DROP_PERCENTAGE_MAX");
				helm.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_SKELETON.GEAR.HELMET_ENCHANTMENT_LEVEL"));
				chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_SKELETON.GEAR.CHESTPLATE_ENCHANTMENT_LEVEL"));
				leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_SKELETON.GEAR.LEGGINGS_ENCHANTMENT_LEVEL"));
				boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, main.getConfig().getInt("SUPER_SKELETON.GEAR.BOOTS_ENCHANTMENT_LEVEL"));
				mainHand.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, main.getConfig().getInt("SUPER_SKELETON.GEAR.BOW_ENCHANTMENT_LEVEL"));
			}
			// nextInt requires a positive bound, so the configured maximum must be at least 1.
			// With a maximum of 20 the result is 1 to 20.
			randomDropChance = random.nextInt(dropChance)+1; // Random chance to set the drop percentage chance.
			livingEntity.setRemoveWhenFarAway(false); // Keep the announced super mob when players move away.
		}
	}
	
	public void setEquipment() {
		// Equip the OP mobs.
		livingEntity.getEquipment().setHelmet(helm);
		// Each piece starts at a 0 drop chance, so mobs that are not super keep their gear on
		// death.
		livingEntity.getEquipment().setHelmetDropChance(0F);
		livingEntity.getEquipment().setChestplate(chestplate);
		livingEntity.getEquipment().setChestplateDropChance(0F);
		livingEntity.getEquipment().setLeggings(leggings);
		livingEntity.getEquipment().setLeggingsDropChance(0F);
		livingEntity.getEquipment().setBoots(boots);
		livingEntity.getEquipment().setBootsDropChance(0F);
		livingEntity.getEquipment().setItemInHand(mainHand);
		livingEntity.getEquipment().setItemInHandDropChance(0F);
		// Super mobs drop their gear with the rolled percentage chance.
		if (shouldSpawnSuperMob) {
			// A rolled 20 becomes 0.2F, a 20% chance for each piece. Dividing by a float literal
			// keeps the result from truncating to 0.
			livingEntity.getEquipment().setItemInHandDropChance(randomDropChance/100.0F); // Convert the percentage to a 0-1 float.
			livingEntity.getEquipment().setHelmetDropChance(randomDropChance/100.0F);
			livingEntity.getEquipment().setChestplateDropChance(randomDropChance/100.0F);
			livingEntity.getEquipment().setLeggingsDropChance(randomDropChance/100.0F);
			livingEntity.getEquipment().setBootsDropChance(randomDropChance/100.0F);
		}
	}
	
	/**
	 * Meaningful only after randomiseEnchants; it is false before that call.
	 */
	public boolean shouldSpawnSuperMob() {
		return shouldSpawnSuperMob;
	}
	
	/**
	 * Returns the rolled percentage, not the configured maximum, and 0 when no super mob was
	 * rolled.
	 */
	public int getDropChance() {
		return randomDropChance;
	}
}
