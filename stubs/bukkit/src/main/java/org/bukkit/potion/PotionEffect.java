// Bukkit API stand-in.
package org.bukkit.potion;

/**
 * Keeps no ambient or particle flags, and toString shows amplifier plus one as the level.
 */
public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }

	@Override
	public String toString() { return type + " level " + (amplifier + 1) + " for " + duration + " ticks"; }
}
