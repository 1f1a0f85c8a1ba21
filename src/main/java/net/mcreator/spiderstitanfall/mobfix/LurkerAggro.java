package net.mcreator.spiderstitanfall.mobfix;

import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Custom one-directional aggro for the Lurker:
//
// ATTACK a player if:
//   - the player attacked us (checked only when we take damage), OR
//   - the player looks at our head while we stalk them (see LurkerStalkGoal).
//
// DROP attack when:
//   - the player became creative / spectator,
//   - the player went out of range,
//   - the target stopped being valid (gone/dead).
@Mod.EventBusSubscriber
public class LurkerAggro {

	/**
	 * Server-side only, runs once every 20 ticks; it only ever clears a target and never picks a
	 * new one.
	 */
	@SubscribeEvent
	public static void onTick(LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof LurkerEntity lurker))
			return;
		if (lurker.m_9236_().f_46443_)
			return;
		// Throttled: lose-aggro doesn't need per-tick checks; every 20 ticks
		// is plenty.
		if ((lurker.f_19797_ % 20) != 0)
			return;
		LivingEntity target = lurker.m_5448_();
		if (target == null)
			return;
		// Drop once the target is dead, more than LOSE_AGGRO_RANGE (40 blocks) away, or a creative
		// or spectator player.
		boolean drop = !target.m_6084_() || target.m_20270_(lurker) > LurkerStalkGoal.LOSE_AGGRO_RANGE
				|| target instanceof Player p && p.m_7500_() || target instanceof Player p2 && p2.m_5833_();
		if (drop)
			lurker.m_6710_(null);
	}

	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		if (!(event.getEntity() instanceof LurkerEntity lurker))
			return;
		if (lurker.m_9236_().f_46443_)
			return;
		Entity src = event.getSource().m_7639_();
		if (src == null)
			return;
		// A non-player source is replaced by its controlling passenger, so the rider steering a
		// mount is blamed instead of the mount.
		if (!(src instanceof Player))
			src = src.m_6688_() != null ? src.m_6688_() : src;
		// Ignores non-living sources, self-damage and attackers that are already dead.
		if (!(src instanceof LivingEntity attacker) || attacker == lurker || !attacker.m_6084_())
			return;
		if (attacker instanceof Player p && (p.m_7500_() || p.m_5833_()))
			return;
		lurker.m_6710_(attacker);
		// Sets both the attack target and the last attacker, so both point at the same entity.
		lurker.m_6703_(attacker);
		LurkerStalkGoal.STALKING.remove(lurker); // attacked → stop stalking
	}
}
