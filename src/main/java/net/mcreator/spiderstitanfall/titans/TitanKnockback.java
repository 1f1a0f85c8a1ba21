/*
 * Keeps titans from being pushed around. A highest-priority handler cancels knockback on any of
 * the three titan types, a join handler sets their knockback resistance base to 1.0 outside the
 * client side, and a tick handler clamps the Lava Titan's own velocity whenever it isn't acting.
 * isTitan is the shared test for the first two.
 */
package net.mcreator.spiderstitanfall.titans;

import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.lavatitan.LavaTitanEvents;
import net.mcreator.spiderstitanfall.worldroot.WorldrootTitan;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Titans feel no shoves: knockback events on titans are cancelled, and their
 * knockback resistance base value is set to full when they join a level.
 */
@Mod.EventBusSubscriber
public final class TitanKnockback {

	private TitanKnockback() {
	}

	/**
	 * The single list of titan classes; adding a titan here covers both the knockback event and
	 * the join-time resistance.
	 */
	public static boolean isTitan(Entity entity) {
		return entity instanceof WorldrootTitan || entity instanceof SuccubusEntity || entity instanceof LavaTitanEntity;
	}

	/**
	 * Runs at HIGHEST so the strength is zeroed and the event cancelled before normal-priority
	 * listeners see it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void knock(LivingKnockBackEvent event) {
		if (isTitan(event.getEntity())) {
			event.setStrength(0f);
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void noShove(LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof LavaTitanEntity titan))
			return;
		// While the Lava Titan isn't performing an action, cap its horizontal speed and drop strong upward motion.
		if (titan.m_9236_().f_46443_ || LavaTitanEvents.acting(titan))
			return;
		Vec3 v = titan.m_20184_();
		double horizontal = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
		// Example: velocity (0.6, 0.7, 0.8) has horizontal speed 1.0, so scale is 0.32 and y above
		// 0.5 becomes 0, giving (0.192, 0, 0.256); downward and small upward y pass through
		// unchanged.
		double cap = 0.32;
		double y = v.f_82480_ > 0.5 ? 0 : v.f_82480_;
		// Writes only when the speed was capped or y was dropped, and sets f_19864_ alongside each
		// write.
		if (horizontal > cap || y != v.f_82480_) {
			double scale = horizontal > cap ? cap / horizontal : 1.0;
			titan.m_20334_(v.f_82479_ * scale, y, v.f_82481_ * scale);
			titan.f_19864_ = true;
		}
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		// Skips the client side and non-titans; the LivingEntity check guards the attribute
		// lookup, and a missing attribute instance is simply skipped.
		if (event.getLevel().f_46443_ || !isTitan(event.getEntity()))
			return;
		if (event.getEntity() instanceof LivingEntity living) {
			AttributeInstance kb = living.m_21051_(Attributes.f_22278_);
			if (kb != null)
				kb.m_22100_(1.0);
		}
	}
}
