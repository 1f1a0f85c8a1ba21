package net.mcreator.spiderstitanfall.echo;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Full Echo armor set bonuses:
 *  - Wardens can't target the wearer, and a Warden already locked onto the
 *    wearer gets shaken off
 *  - no Darkness while Wardens are nearby
 *  - nearby Wardens turn on whoever hurts the wearer
 */
@Mod.EventBusSubscriber
public class EchoArmorEvents {
	public static final double GUARDIAN_RANGE = 48;

	public static boolean hasFullSet(LivingEntity p) {
		// All four slots must hold the exact Echo items; any other piece breaks the set.
		return p.m_6844_(EquipmentSlot.HEAD).m_41720_() == SpidersTitanfallModItems.ECHO_HELMET.get()
				&& p.m_6844_(EquipmentSlot.CHEST).m_41720_() == SpidersTitanfallModItems.ECHO_CHESTPLATE.get()
				&& p.m_6844_(EquipmentSlot.LEGS).m_41720_() == SpidersTitanfallModItems.ECHO_LEGGINGS.get()
				&& p.m_6844_(EquipmentSlot.FEET).m_41720_() == SpidersTitanfallModItems.ECHO_BOOTS.get();
	}

	@SubscribeEvent
	public static void onTarget(LivingChangeTargetEvent event) {
		// This covers every Warden, astral ones included.
		if (event.getEntity() instanceof Warden && event.getNewTarget() instanceof Player p && hasFullSet(p))
			event.setCanceled(true);
	}

	// every half-second, nearby wardens forget their anger at the wearer and
	// drop the wearer as a target (server side only)
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player p = event.player;
		// Runs once per player tick, server side, every 10 ticks of the player's age.
		if (event.phase == TickEvent.Phase.END && !p.m_9236_().m_5776_() && p.f_19797_ % 10 == 0 && hasFullSet(p)) {
			for (Warden w : p.m_9236_().m_45976_(Warden.class, p.m_20191_().m_82400_(GUARDIAN_RANGE))) {
				w.m_219428_(p);
				// Memories are only cleared when the warden's remembered target is this wearer, so
				// fights with other mobs continue.
				if (w.m_6274_().m_21952_(MemoryModuleType.f_26372_).filter(t -> t == p).isPresent()) {
					w.m_6274_().m_21936_(MemoryModuleType.f_26372_);
					w.m_6274_().m_21936_(MemoryModuleType.f_217775_);
				}
			}
		}
	}

	// no Darkness for a full-set wearer while any Warden is nearby
	@SubscribeEvent
	public static void onEffect(MobEffectEvent.Applicable event) {
		// Darkness is denied only with a Warden within 24, half of GUARDIAN_RANGE.
		if (event.getEffectInstance().m_19544_() == MobEffects.f_216964_ && event.getEntity() instanceof Player p && hasFullSet(p)
				&& !p.m_9236_().m_45976_(Warden.class, p.m_20191_().m_82400_(24)).isEmpty())
			event.setResult(Event.Result.DENY);
	}

	// full-set hit → nearby wardens turn on the attacker
	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		if (event.getEntity() instanceof Player p && !p.m_9236_().m_5776_() && hasFullSet(p)) {
			Entity src = event.getSource().m_7639_();
			// Other Wardens are excluded as attackers so nearby wardens are never set on one
			// another.
			if (src instanceof LivingEntity attacker && attacker != p && !(attacker instanceof Warden) && attacker.m_6084_()) {
				// The cast holds because the client side was ruled out above.
				ServerLevel level = (ServerLevel) p.m_9236_();
				for (Warden w : level.m_45976_(Warden.class, p.m_20191_().m_82400_(GUARDIAN_RANGE))) {
					w.m_219387_(attacker, 150, false);
					w.m_219459_(attacker);
				}
			}
		}
	}
}
