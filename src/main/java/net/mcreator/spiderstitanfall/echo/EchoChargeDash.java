/*
 * Runs a per-player charge-then-dash attack and a freeze-style stun, both advanced from the server
 * tick. start puts a Charge in the shared CHARGES list. onTick moves each charge through three
 * phases: charging, dashing in 0.25-block substeps, and a short pose hold. It cancels the charge
 * if the player dies or stops holding the greatsword. A dash ends on the first living entity it
 * touches, and impact either executes that entity or damages and stuns it; stuns live in STUNS,
 * are pinned in place by the same tick handler, and onAttack cancels attacks credited to a stunned
 * entity. ChargePoseMessage is sent 1 on start, 2 when the dash begins and 0 whenever a charge
 * leaves the list.
 */
package net.mcreator.spiderstitanfall.echo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Echo Greatsword "Titan's Charge" (wheel slot 3): charge for 5 s while holding the sword, then
 * dash 7 blocks in the facing direction. The first entity in the dash path takes damage and is
 * stunned for 3 s; if its health is at or below 25%, there is a 50% chance to execute it instead.
 * An execution puts this ability on a 2-minute cooldown.
 */
@Mod.EventBusSubscriber
public class EchoChargeDash {

	/**
	 * The countdown message fires every 20 ticks, so the player sees 4s, 3s, 2s, 1s, then 0s on
	 * the same tick the dash begins.
	 */
	public static final int CHARGE_TICKS = 100;      // 5 seconds
	public static final double DASH_DISTANCE = 7;
	/**
	 * With DASH_DISTANCE 7 the dash covers 7/4 = 1.75 blocks per tick, split into seven 0.25-block
	 * substeps.
	 */
	public static final int DASH_TICKS = 4;          // dash duration
	public static final float DASH_DAMAGE = 14;
	public static final int STUN_TICKS = 60;         // 3 seconds
	/**
	 * Compared against max health: a target with 20 max health qualifies at 5 health or less.
	 */
	public static final float EXECUTE_THRESHOLD = 0.25f;
	public static final float EXECUTE_CHANCE = 0.5f;
	/**
	 * Handed to RadialWeapons.setCooldown for slot 3 only when an execution happens.
	 */
	public static final int EXECUTE_COOLDOWN = 2400; // 2 minutes

	public static final int WHEEL_SLOT = 3;

	/**
	 * Shared by start and onTick; start rejects a second Charge for the same player object, so
	 * each player has at most one entry.
	 */
	private static final List<Charge> CHARGES = new ArrayList<>();
	private static final List<Stun> STUNS = new ArrayList<>();

	/**
	 * t counts up from 1 to CHARGE_TICKS while charging, then is set to -8 after the dash and
	 * counts up to 0 while the pose is held; dir is fixed when the dash starts.
	 */
	private static class Charge {
		final ServerPlayer player;
		int t = 0;
		Vec3 dir;
		double travelled = 0;
		boolean dashing = false;
		boolean finished = false;

		Charge(ServerPlayer player) {
			this.player = player;
		}
	}

	/**
	 * pos is where the target is pinned each tick; until is a game time in the target's level.
	 */
	private record Stun(LivingEntity target, Vec3 pos, long until) {
	}

	/**
	 * Returns false with no side effects if this player already has a charge running, which cast
	 * turns into -1.
	 */
	public static boolean start(ServerPlayer player) {
		if (CHARGES.stream().anyMatch(c -> c.player == player))
			return false;
		CHARGES.add(new Charge(player));
		ChargePoseMessage.send(player, 1);
		player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.0f, 0.6f);
		return true;
	}

	/** Stun a target for the given ticks. */
	public static void stun(LivingEntity target, int ticks) {
		// Dropping any earlier entry first means a re-stun restarts the timer and pins the target
		// at its current position instead of adding a second record.
		STUNS.removeIf(s -> s.target() == target);
		STUNS.add(new Stun(target, target.m_20182_(), target.m_9236_().m_46467_() + ticks));
		// The three effects last exactly as long as the Stun record, at very high amplifiers.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ticks, 255, false, true));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19603_, ticks, 250, false, false));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, ticks, 255, false, false));
		if (target instanceof Player tp)
			tp.m_5661_(Component.m_237113_("Stunned!").m_130940_(ChatFormatting.RED), true);
	}

	/**
	 * Linear identity scan; onAttack runs it for every attack event.
	 */
	public static boolean isStunned(LivingEntity e) {
		return STUNS.stream().anyMatch(s -> s.target() == e);
	}

	private static boolean holdingSword(Player p) {
		return p.m_21205_().m_41720_() == SpidersTitanfallModItems.ECHO_GREATSWORD.get();
	}

	@SubscribeEvent
	public static void onTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		Iterator<Charge> it = CHARGES.iterator();
		while (it.hasNext()) {
			Charge c = it.next();
			ServerPlayer p = c.player;
			// Checked in every phase, including the post-dash hold, so switching items or dying at
			// any point ends the charge; the message is only sent to a living player.
			if (!p.m_6084_() || !holdingSword(p)) {
				if (p.m_6084_())
					p.m_5661_(Component.m_237113_("Titan's Charge cancelled").m_130940_(ChatFormatting.GRAY), true);
				ChargePoseMessage.send(p, 0);
				it.remove();
				continue;
			}
			ServerLevel level = p.m_284548_();
			if (c.finished) {
				// Reached on the ticks after a dash ended: t reads -7, -6 … and the entry is
				// removed when it reads 0, eight ticks after the dash stopped.
				if (c.t++ >= 0) {
					ChargePoseMessage.send(p, 0);
					it.remove();
				}
				continue;
			}
			if (!c.dashing) {
				c.t++;
				// Refreshed each tick with a 5-tick duration, so the slowdown lapses by itself
				// soon after a cancel; it is removed explicitly when the dash starts.
				p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));
				// Particles spin inward as the charge completes.
				double r = 1.4 - 1.2 * c.t / (double) CHARGE_TICKS;
				// Radius shrinks from 1.4 at t=0 to 0.2 at t=100; three particles sit 120° apart
				// and their angle advances 0.4 rad per tick.
				for (int i = 0; i < 3; i++) {
					double a = c.t * 0.4 + i * Math.PI * 2 / 3.0;
					level.m_8767_(ParticleTypes.f_235900_, p.m_20185_() + Math.cos(a) * r, p.m_20186_() + 1.0, p.m_20189_() + Math.sin(a) * r,
							1, 0, 0, 0, 0);
				}
				if (c.t % 20 == 0) {
					p.m_5661_(Component.m_237113_("Charging... " + (CHARGE_TICKS - c.t) / 20 + "s")
							.m_130940_(ChatFormatting.DARK_AQUA), true);
					// Pitch rises with progress: 0.8 at t=20 up to 1.6 at t=100.
					level.m_5594_(null, p.m_20183_(), SoundEvents.f_144212_, SoundSource.PLAYERS, 1.0f, 0.6f + c.t / (float) CHARGE_TICKS);
				}
				if (c.t >= CHARGE_TICKS) {
					c.dashing = true;
					ChargePoseMessage.send(p, 2);
					// Zeroing the vertical component before normalising keeps the dash horizontal
					// whatever the player's pitch.
					c.dir = p.m_20154_().m_82542_(1, 0, 1).m_82541_();
					p.m_21195_(MobEffects.f_19597_);
					level.m_5594_(null, p.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1.5f, 1.4f);
				}
				continue;
			}
			// Dashing: move in fixed steps so a fast dash cannot phase through thin entities.
			double step = DASH_DISTANCE / DASH_TICKS;
			boolean done = false;
			// With step 1.75, s runs 0, 0.25 … 1.5, giving seven moves per tick; after four ticks
			// travelled reaches exactly 7.0.
			for (double s = 0; s < step && !done; s += 0.25) {
				Vec3 next = p.m_20182_().m_82549_(c.dir.m_82490_(0.25));
				// The hit test uses the player's box shifted one substep ahead and widened by 0.3;
				// findFirst takes whichever entity the query lists first, not necessarily the
				// closest.
				AABB path = p.m_20191_().m_82383_(c.dir.m_82490_(0.25)).m_82400_(0.3);
				LivingEntity hit = level.m_6443_(LivingEntity.class, path, e -> e != p && e.m_6084_())
						.stream().findFirst().orElse(null);
				if (hit != null) {
					impact(level, p, hit);
					done = true;
					break;
				}
				// If the shifted box would collide with the world, the dash stops before moving
				// into it.
				if (!level.m_45756_(p, p.m_20191_().m_82383_(c.dir.m_82490_(0.25)))) {
					level.m_5594_(null, p.m_20183_(), SoundEvents.f_11669_, SoundSource.PLAYERS, 0.5f, 1.6f);
					done = true;
					break;
				}
				p.m_6021_(next.f_82479_, next.f_82480_, next.f_82481_);
				c.travelled += 0.25;
				level.m_8767_(ParticleTypes.f_235902_, next.f_82479_, next.f_82480_ + 1.0, next.f_82481_, 1, 0, 0, 0, 0);
				if (c.travelled >= DASH_DISTANCE)
					done = true;
			}
			p.f_19789_ = 0;
			if (done) {
				c.dashing = false;
				c.t = -8; // hold the dash pose briefly before the charge ends
				c.finished = true;
			}
			// On the tick the dash ends, t goes from -8 to -7 here, so removal waits for the
			// finished branch above on later ticks.
			if (c.finished && c.t++ >= 0) {
				ChargePoseMessage.send(p, 0);
				it.remove();
			}
		}

		// Keep stunned entities frozen in place.
		STUNS.removeIf(s -> {
			LivingEntity e = s.target();
			// Stun ends on death or when the target level's game time reaches until; stunned at
			// time 1000 for 60 ticks, it is dropped at 1060.
			if (!e.m_6084_() || e.m_9236_().m_46467_() >= s.until())
				return true;
			// Position is snapped back, velocity zeroed and marked for sync every tick, so
			// knockback or movement can't carry the target away.
			e.m_6021_(s.pos().f_82479_, s.pos().f_82480_, s.pos().f_82481_);
			e.m_20256_(Vec3.f_82478_);
			e.f_19864_ = true;
			// Mobs also lose their current path and target each tick.
			if (e instanceof Mob m) {
				m.m_21573_().m_26573_();
				m.m_6710_(null);
			}
			if (e.m_9236_().m_46467_() % 5 == 0)
				((ServerLevel) e.m_9236_()).m_8767_(ParticleTypes.f_235898_, e.m_20185_(), e.m_20188_() + 0.3, e.m_20189_(),
						2, 0.2, 0.1, 0.2, 0);
			return false;
		});
	}

	private static void impact(ServerLevel level, ServerPlayer p, LivingEntity target) {
		level.m_5594_(null, target.m_20183_(), SoundEvents.f_215778_, SoundSource.PLAYERS, 2.0f, 0.8f);
		level.m_8767_(ParticleTypes.f_235902_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 1, 0, 0, 0, 0);

		// The execution roll happens only at or below 25% of max health and passes on a float
		// below 0.5 from the player's random source.
		boolean low = target.m_21223_() <= target.m_21233_() * EXECUTE_THRESHOLD;
		if (low && p.m_217043_().m_188501_() < EXECUTE_CHANCE) {
			level.m_8767_(ParticleTypes.f_235898_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 40, 0.5, 0.8, 0.5, 0.1);
			level.m_5594_(null, target.m_20183_(), SoundEvents.f_215779_, SoundSource.PLAYERS, 1.5f, 1.2f);
			p.m_5661_(Component.m_237113_("EXECUTED").m_130944_(ChatFormatting.DARK_AQUA, ChatFormatting.BOLD), true);
			// Execution is the only path in this class that puts slot 3 on cooldown.
			RadialWeapons.setCooldown(p, SpidersTitanfallModItems.ECHO_GREATSWORD.get(), WHEEL_SLOT, EXECUTE_COOLDOWN);
			// Execution means death: if the player hit doesn't kill, a second damage source finishes the target.
			target.m_6469_(level.m_269111_().m_269075_(p), Float.MAX_VALUE);
			if (target.m_6084_())
				target.m_6469_(level.m_269111_().m_269341_(), Float.MAX_VALUE);
			return;
		}
		// Non-lethal branch: 14 damage credited to the player, then the same stun that stun()
		// applies, for STUN_TICKS, only if the target survived.
		target.m_6469_(level.m_269111_().m_269075_(p), DASH_DAMAGE);
		if (target.m_6084_()) {
			STUNS.removeIf(s -> s.target() == target);
			STUNS.add(new Stun(target, target.m_20182_(), level.m_46467_() + STUN_TICKS));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, STUN_TICKS, 255, false, true));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19603_, STUN_TICKS, 250, false, false));
			target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, STUN_TICKS, 255, false, false));
			if (target instanceof Player tp)
				tp.m_5661_(Component.m_237113_("Stunned!").m_130940_(ChatFormatting.RED), true);
		}
	}

	/** A stunned entity cannot attack. */
	@SubscribeEvent
	public static void onAttack(LivingAttackEvent event) {
		// Matches the entity the damage source credits, not only the direct cause.
		if (event.getSource().m_7639_() instanceof LivingEntity attacker && isStunned(attacker)) {
			event.setCanceled(true);
		}
	}
}
