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
		if (lurker.level().isClientSide)
			return;
		// Throttled: lose-aggro doesn't need per-tick checks; every 20 ticks
		// is plenty.
		if ((lurker.tickCount % 20) != 0)
			return;
		LivingEntity target = lurker.getTarget();
		if (target == null)
			return;
		// Drop once the target is dead, more than LOSE_AGGRO_RANGE (40 blocks) away, or a creative
		// or spectator player.
		boolean drop = !target.isAlive() || target.distanceTo(lurker) > LurkerStalkGoal.LOSE_AGGRO_RANGE
				|| target instanceof Player p && p.isCreative() || target instanceof Player p2 && p2.isSpectator();
		if (drop)
			lurker.setTarget(null);
	}

	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		if (!(event.getEntity() instanceof LurkerEntity lurker))
			return;
		if (lurker.level().isClientSide)
			return;
		Entity src = event.getSource().getEntity();
		if (src == null)
			return;
		// A non-player source is replaced by its controlling passenger, so the rider steering a
		// mount is blamed instead of the mount.
		if (!(src instanceof Player))
			src = src.getControllingPassenger() != null ? src.getControllingPassenger() : src;
		// Ignores non-living sources, self-damage and attackers that are already dead.
		if (!(src instanceof LivingEntity attacker) || attacker == lurker || !attacker.isAlive())
			return;
		if (attacker instanceof Player p && (p.isCreative() || p.isSpectator()))
			return;
		lurker.setTarget(attacker);
		// Sets both the attack target and the last attacker, so both point at the same entity.
		lurker.setLastHurtByMob(attacker);
		LurkerStalkGoal.STALKING.remove(lurker); // attacked → stop stalking
	}
}
