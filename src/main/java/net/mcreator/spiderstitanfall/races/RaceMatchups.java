package net.mcreator.spiderstitanfall.races;

import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The race triangle: +10% damage when your race counters your victim's. The
 * loop is {@code netharian > terrarian > souldarian > endarian > netharian}.
 * PvP only.
 */
@Mod.EventBusSubscriber
public final class RaceMatchups {
	/**
	 * Multiplies damage by 1.10, so a 10-damage hit becomes 11.
	 */
	public static final float BONUS = 0.10F;

	/**
	 * Each race beats exactly one other. The reverse matchup and same-race fights get no bonus.
	 */
	static final Map<String, String> BEATS = Map.of("netharian", "terrarian", "endarian", "netharian", "souldarian",
			"endarian", "terrarian", "souldarian");

	private RaceMatchups() {
	}

	/** Does {@code attacker} counter {@code victim}? */
	public static boolean counters(String attacker, String victim) {
		// An unknown attacker race maps to null, and equals(null) is false, so no bonus applies.
		return victim.equals(BEATS.get(attacker));
	}

	// Low priority so the bonus applies on top of earlier damage changes.
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void hurt(LivingHurtEvent e) {
		if (!(e.getEntity() instanceof Player victim))
			return;
		if (!(e.getSource().m_7639_() instanceof Player attacker) || attacker == victim)
			return; // PvP between two different players only
		if (!RaceData.hasRace(attacker) || !RaceData.hasRace(victim))
			return;
		// Both players have a race here, so neither race string is empty.
		if (counters(Skills.race(RaceData.get(attacker)), Skills.race(RaceData.get(victim))))
			e.setAmount(e.getAmount() * (1 + BONUS));
	}
}
