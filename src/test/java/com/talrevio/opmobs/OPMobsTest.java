/*
 * Runs OPMobs inside the stub Server. Server.enable reads plugin.yml from the test class path,
 * builds the main class and calls onEnable, which registers the spawn listener. Each test then
 * spawns creatures through Server.spawn, which fires a CreatureSpawnEvent at that listener. It
 * then checks the gear, drop chances, potion effects and broadcast text left on the returned
 * entity.
 */
package com.talrevio.opmobs;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Enables OPMobs as the stand-in server does, from plugin.yml on the class path, and spawns through it. */
public class OPMobsTest {
	
	/**
	 * Both super-mob spawn rates are set to 0, for the tests that check ordinary gear and buffs.
	 */
	private static final String NO_SUPER = "SUPER_ZOMBIE: {SPAWN_RATE_PERCENTAGE: 0}\nSUPER_SKELETON: {SPAWN_RATE_PERCENTAGE: 0}\n";
	
	/**
	 * JUnit makes a new folder for each test and deletes it afterwards; it stands for the server's
	 * plugins directory.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server = new Server();
	
	/** Starts the server with this plugins/OPMobs/config.yml, or with none when null. */
	private JavaPlugin enable(String config) throws Exception {
		// The config must exist before enabling, since saveDefaultConfig copies the default only
		// when no config.yml is present.
		if (config != null) {
			new File(plugins.getRoot(), "OPMobs").mkdir();
			Files.write(new File(plugins.getRoot(), "OPMobs/config.yml").toPath(), config.getBytes());
		}
		return server.enable(getClass().getClassLoader(), plugins.getRoot());
	}
	
	private LivingEntity spawn(EntityType type) {
		return server.spawn(type, new Location(5, 70, -9));
	}
	
	@Test
	public void enableWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
		assertEquals(15, enable(null).getConfig().getInt("SUPER_ZOMBIE.SPAWN_RATE_PERCENTAGE"));
		// The second enable reuses the folder that the first filled with the default, so
		// Files.write overwrites it and saveDefaultConfig leaves the 7 in place.
		assertEquals(7, enable("SUPER_ZOMBIE: {SPAWN_RATE_PERCENTAGE: 7}").getConfig().getInt("SUPER_ZOMBIE.SPAWN_RATE_PERCENTAGE"));
	}
	
	@Test
	public void zombiesAndSkeletonsGetOneOfTheTwoDiamondTiers() throws Exception {
		enable(NO_SUPER);
		checkTiers(EntityType.ZOMBIE, Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL);
		checkTiers(EntityType.SKELETON, Material.BOW, Enchantment.ARROW_DAMAGE);
	}
	
	private void checkTiers(EntityType type, Material weapon, Enchantment weaponEnchantment) {
		Set<Integer> tiers = new HashSet<>();
		for (int n = 0; n < 30; n++) {
			LivingEntity mob = spawn(type);
			ItemStack[] items = mob.getEquipment().items;
			// The helmet's protection level names the tier, and every armour piece must match it.
			int protection = items[0].getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
			for (int i = 0; i < 4; i++) {
				// Relies on the stub Material order: the first four constants are the diamond
				// armour pieces for slots 0 to 3.
				assertEquals(Material.values()[i], items[i].getType());
				assertEquals(protection, items[i].getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL));
			}
			assertEquals(weapon, items[4].getType());
			// Protection 4 pairs with weapon level 5, and protection 10 with weapon level 10.
			assertEquals(protection == 4 ? 5 : 10, items[4].getEnchantmentLevel(weaponEnchantment));
			assertArrayEquals(new float[5], mob.getEquipment().dropChances, 0);
			assertTrue(mob.toString().endsWith("effects []"));
			tiers.add(protection);
		}
		assertEquals(new HashSet<>(Arrays.asList(4, 10)), tiers);
	}
	
	@Test
	public void spidersGetBuffsAndOtherCreaturesNothing() throws Exception {
		enable(NO_SUPER);
		// The stub prints amplifier plus one, so amplifier 2 appears as level 3; 72000 ticks is an
		// hour at 20 ticks a second.
		assertEquals("SPIDER: effects [SPEED level 3 for 72000 ticks, INCREASE_DAMAGE level 3 for 72000 ticks, DAMAGE_RESISTANCE level 3 for 72000 ticks]", spawn(EntityType.SPIDER).toString());
		assertEquals("CREEPER: effects []", spawn(EntityType.CREEPER).toString());
	}
	
	@Test
	public void superMobsWearTheConfiguredGearAndAreAnnounced() throws Exception {
		enable(superMob("ZOMBIE", 30, 11, "SWORD") + superMob("SKELETON", 40, 21, "BOW"));
		checkSuperMob(EntityType.ZOMBIE, Enchantment.DAMAGE_ALL, 30, 11);
		checkSuperMob(EntityType.SKELETON, Enchantment.ARROW_DAMAGE, 40, 21);
	}
	
	/**
	 * ZOMBIE, 30, 11, SWORD gives armour levels 11 to 14 and SWORD_ENCHANTMENT_LEVEL 15, all above
	 * what addEnchantment allows.
	 */
	private static String superMob(String type, int dropMax, int level, String weapon) {
		return "SUPER_" + type + ": {SPAWN_RATE_PERCENTAGE: 100, SET_DROP_PERCENTAGE_MAX: " + dropMax + ", GEAR: {HELMET_ENCHANTMENT_LEVEL: " + level
				+ ", CHESTPLATE_ENCHANTMENT_LEVEL: " + (level + 1) + ", LEGGINGS_ENCHANTMENT_LEVEL: " + (level + 2)
				+ ", BOOTS_ENCHANTMENT_LEVEL: " + (level + 3) + ", " + weapon + "_ENCHANTMENT_LEVEL: " + (level + 4) + "}}\n";
	}
	
	private void checkSuperMob(EntityType type, Enchantment weaponEnchantment, int dropMax, int level) throws Exception {
		// The stub broadcast prints to System.out, so it is captured here; finally restores the
		// console even if spawning throws.
		PrintStream console = System.out;
		ByteArrayOutputStream broadcast = new ByteArrayOutputStream();
		System.setOut(new PrintStream(broadcast, true, "UTF-8"));
		LivingEntity mob;
		try {
			mob = spawn(type);
		} finally {
			System.setOut(console);
		}
		float[] dropChances = mob.getEquipment().dropChances;
		for (int i = 0; i < 5; i++) {
			assertEquals(level + i, mob.getEquipment().items[i].getEnchantmentLevel(i < 4 ? Enchantment.PROTECTION_ENVIRONMENTAL : weaponEnchantment));
			assertEquals(dropChances[0], dropChances[i], 0);
		}
		// Turns the shared chance back into a whole percent, such as 0.17 to 17.
		int percent = Math.round(dropChances[0] * 100);
		assertTrue(percent >= 1 && percent <= dropMax);
		assertTrue(mob.toString().endsWith("effects [SPEED level 2 for 12000 ticks], kept when players are far"));
		String text = broadcast.toString("UTF-8");
		assertTrue(text, text.contains("SUPER " + type + " ") && text.contains("X: 5.0") && text.contains("Y: 70.0") && text.contains("Z: -9.0"));
		assertTrue(text, text.contains("SET DROP CHANCE: §6§l" + percent + "%"));
	}
}
