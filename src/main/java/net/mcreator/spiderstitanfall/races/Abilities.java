/*
 * Defines every race ability and ultimate, and the machinery that casts them and keeps their timed
 * state. The static block fills ALL with handlers keyed by id. cast looks an id up, checks that
 * the player has it unlocked and that its daily, cooldown and mana gates pass, runs the handler
 * with a rolled power, and charges the player only when the handler reports that it fired. Lasting
 * state sits in a per-player TMP compound inside the player's persistent data: until arms expiry
 * ticks that active later reads, and startChannel stores a channel id and end tick that
 * tickChannel must be called with every tick to play out. Summons carry SUMMON_TAG and an owner
 * UUID so the targeting helpers can tell them apart from foes.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Race abilities and ultimates. An ability is a small imperative script: it resolves its effect
 * immediately, begins a channel that is ticked from {@link #tickChannel(ServerPlayer)}, or arms a
 * timed flag via {@link #until(Player, String, int)}.
 *
 * <p>Everything here is shared infrastructure the individual handlers compose: effect application,
 * hostile/ally targeting, summoning, and the {@link #cast(ServerPlayer, String)} dispatcher that
 * owns mana and cooldown bookkeeping.
 */
public final class Abilities {
	/**
	 * ACTIVE abilities are gated by mana and a tick cooldown in cast; ULT and RACE_ULT abilities
	 * skip both and may be cast once per in-game day instead.
	 */
	public enum Kind {ACTIVE, ULT, RACE_ULT}

	@FunctionalInterface
	interface Cast {
		/**
		 * power is the caster's ability power, possibly boosted by the bloodborne roll in cast,
		 * and ultLevel feeds ultScale; returning false leaves mana and cooldown untouched.
		 */
		boolean run(ServerPlayer player, float power, int ultLevel);
	}

	/** {@code cast} returns whether the ability actually fired; a no-op must not consume the cooldown. */
	public record Ability(String id, String name, Kind kind, int mana, int cooldown,
						  Cast cast) {
	}

	/**
	 * A LinkedHashMap keeps abilities in registration order, and a later register or recipe call
	 * with the same id replaces the earlier entry.
	 */
	public static final Map<String, Ability> ALL = new LinkedHashMap<>();
	public static final String TMP = "SpiderRaceTmp";
	/**
	 * Set as an entity tag by markSummon; the barrage channel tags its arrows with this value plus
	 * the suffix "_arrow", which is a different tag string.
	 */
	public static final String SUMMON_TAG = "spider_race_summon";

	static {
		// Every duration in these handlers is in ticks and scaled by power, so pw 1.5 turns the
		// 160-tick base here into 240.
		register("stoneskin", "Stoneskin", 25, 900, (p, pw, u) -> {
			eff(p, MobEffects.f_19606_, (int) (160.0F * pw), 1);
			until(p, "stoneskin", (int) (160.0F * pw));
			burst(p, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()), 30, 0.5);
			sound(p, SoundEvents.f_12447_, 1.0F, 0.6F);
			return true;
		});
		register("earthshaker", "Earthshaker", 40, 600, (p, pw, u) -> {
			for (LivingEntity e : enemies(p, 5.0)) {
				hurt(p, e, 8.0F * pw);
				e.m_20256_(e.m_20184_().m_82520_(0.0, 0.7, 0.0));
				eff(e, MobEffects.f_19597_, 60, 1);
			}
			// The ring's particles copy the block state at the position one below the caster, so
			// the dust matches whatever the caster stands on.
			ring(p, new BlockParticleOption(ParticleTypes.f_123794_, p.m_9236_().m_8055_(p.m_20183_().m_7495_())), 5.0, 60);
			sound(p, SoundEvents.f_11913_, 0.7F, 0.6F);
			return true;
		});
		registerUlt("avatar_of_earth", "Avatar of the Earth", Kind.RACE_ULT, (p, pw, u) -> {
			// Ultimates scale with ultScale instead of power: at ult level 2 the duration is 400 *
			// 1.7 = 680 ticks, shared by the effects and the channel.
			int d = (int) (400.0F * ultScale(u));
			eff(p, MobEffects.f_19606_, d, 2);
			eff(p, MobEffects.f_19605_, d, 1);
			eff(p, MobEffects.f_19600_, d, 0);
			startChannel(p, "avatar_of_earth", d);
			sound(p, SoundEvents.f_11668_, 1.0F, 0.5F);
			return true;
		});
		register("scale_ward", "Scale Ward", 30, 800, (p, pw, u) -> {
			eff(p, MobEffects.f_19617_, (int) (400.0F * pw), 1);
			burst(p, ParticleTypes.f_175828_, 25, 0.6);
			sound(p, SoundEvents.f_11679_, 1.0F, 0.8F);
			return true;
		});
		// Only arms the "smite" flag for 160 ticks; whatever code reads it through active decides
		// what the flag does.
		register("sunfang_smite", "Sunfang Smite", 20, 300, (p, pw, u) -> {
			until(p, "smite", 160);
			burst(p, ParticleTypes.f_123810_, 15, 0.4);
			sound(p, SoundEvents.f_11736_, 0.6F, 1.6F);
			return true;
		});
		registerUlt("draconic_aegis", "Draconic Aegis", Kind.ULT, (p, pw, u) -> {
			int d = (int) (300.0F * ultScale(u));
			eff(p, MobEffects.f_19606_, d, 2);
			eff(p, MobEffects.f_19605_, d, 1);
			until(p, "reflect", d);
			for (LivingEntity ally : allies(p, 8.0)) {
				ally.m_5634_(8.0F * pw);
				// Allies get the extra effect only from ult level 2, while every ally, the caster
				// included since allies always adds them, is healed.
				if (u >= 2) {
					eff(ally, MobEffects.f_19606_, d, 0);
				}
			}
			ring(p, ParticleTypes.f_123810_, 4.0, 50);
			sound(p, SoundEvents.f_11894_, 0.6F, 1.4F);
			return true;
		});
		register("radiant_breath", "Radiant Breath", 35, 400, (p, pw, u) -> {
			Vec3 look = p.m_20154_();
			for (LivingEntity e : enemies(p, 7.0)) {
				Vec3 to = e.m_20182_().m_82546_(p.m_20182_()).m_82541_();
				// to is the normalized direction to the enemy; a dot product above 0.6 with the
				// look vector keeps only foes within about 53 degrees of where the caster faces.
				if (to.m_82526_(look) > 0.6) {
					hurt(p, e, 10.0F * pw);
					e.m_20254_(5);
				}
			}
			cone(p, ParticleTypes.f_123744_, 7.0);
			sound(p, SoundEvents.f_11705_, 1.0F, 0.7F);
			return true;
		});
		register("cold_blooded", "Cold-Blooded", 30, 1200, (p, pw, u) -> {
			// Iterates over a copy because removing effects while looping over the live collection
			// would change the collection mid-iteration.
			for (MobEffectInstance e : new ArrayList<>(p.m_21220_())) {
				if (e.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
					p.m_21195_(e.m_19544_());
				}
			}
			p.m_20095_();
			eff(p, MobEffects.f_19605_, (int) (120.0F * pw), 2);
			burst(p, ParticleTypes.f_123748_, 20, 0.6);
			sound(p, SoundEvents.f_11772_, 1.0F, 1.2F);
			return true;
		});
		register("arcane_bolt", "Arcane Bolt", 15, 40, (p, pw, u) -> {
			LivingEntity t = target(p, 24.0);
			// With no target the bolt is drawn 24 blocks straight ahead, so a miss still shows and
			// still costs mana, since the handler returns true.
			Vec3 end = t != null ? t.m_146892_() : p.m_146892_().m_82549_(p.m_20154_().m_82490_(24.0));
			line(p, ParticleTypes.f_123771_, p.m_146892_(), end);
			if (t != null) {
				hurtMagic(p, t, 7.0F * pw);
			}
			sound(p, SoundEvents.f_11862_, 0.8F, 1.6F);
			return true;
		});
		// Costs no mana: the player pays 4 health and gains 40 mana, and the check below refuses
		// at 5 health or less, leaving the cooldown unspent.
		register("blood_rite", "Blood Rite", 0, 400, (p, pw, u) -> {
			if (p.m_21223_() <= 5.0F) {
				p.m_5661_(Component.m_237113_("\u00A7cToo weak for the Blood Rite."), true);
				return false;
			}
			p.m_6469_(p.m_269291_().m_269425_(), 4.0F);
			RaceData.addMana(p, 40.0F);
			burst(p, new DustParticleOptions(new Vector3f(0.7F, 0.0F, 0.05F), 1.2F), 30, 0.5);
			sound(p, SoundEvents.f_12551_, 1.0F, 0.6F);
			return true;
		});
		registerUlt("night_of_strigoi", "Night of the Strigoi", Kind.ULT, (p, pw, u) -> {
			int d = (int) (400.0F * ultScale(u));
			// This effect outlasts the channel by 200 ticks, while the lifesteal flag matches the
			// channel length.
			eff(p, MobEffects.f_19611_, d + 200, 0);
			until(p, "lifesteal", d);
			startChannel(p, "night_of_strigoi", d);
			sound(p, SoundEvents.f_12563_, 0.5F, 1.6F);
			return true;
		});
		register("hex_strigoi", "Hex of the Strigoi", 30, 360, (p, pw, u) -> {
			int d = (int) (120.0F * pw);
			for (LivingEntity e : enemies(p, 8.0)) {
				eff(e, MobEffects.f_19613_, d, 1);
				eff(e, MobEffects.f_19597_, d, 1);
				eff(e, MobEffects.f_19615_, d, 0);
			}
			ring(p, ParticleTypes.f_123746_, 8.0, 60);
			sound(p, SoundEvents.f_11869_, 1.0F, 0.6F);
			return true;
		});
		register("mana_shield", "Mana Shield", 20, 800, (p, pw, u) -> {
			until(p, "manashield", (int) (200.0F * pw));
			burst(p, ParticleTypes.f_123809_, 40, 0.8);
			sound(p, SoundEvents.f_12052_, 1.0F, 1.0F);
			return true;
		});
		// Launch uses the horizontal parts of the raw look vector scaled by 1.3 with a fixed 0.45
		// upward part, then arms the pounce flag for 100 ticks and the nofall flag for 60.
		register("pounce", "Pounce", 15, 160, (p, pw, u) -> {
			Vec3 l = p.m_20154_();
			push(p, new Vec3(l.f_82479_ * 1.3, 0.45, l.f_82481_ * 1.3));
			until(p, "pounce", 100);
			until(p, "nofall", 60);
			sound(p, SoundEvents.f_11789_, 1.0F, 1.1F);
			return true;
		});
		register("shadow_purr", "Shadow Purr", 25, 600, (p, pw, u) -> {
			int d = (int) (120.0F * pw);
			eff(p, MobEffects.f_19609_, d, 0);
			eff(p, MobEffects.f_19596_, d, 1);
			// Mobs within 16 blocks that pass the same m_5448_ check that isEnemy uses have it
			// reset with null; lions_roar uses the same setter to point enemies at the caster.
			for (Mob m : p.m_9236_().m_6443_(Mob.class, p.m_20191_().m_82400_(16.0), q -> q.m_5448_() == p)) {
				m.m_6710_(null);
			}
			burst(p, ParticleTypes.f_123755_, 25, 0.5);
			sound(p, SoundEvents.f_11792_, 1.0F, 0.8F);
			return true;
		});
		registerUlt("feral_frenzy", "Feral Frenzy", Kind.ULT, (p, pw, u) -> {
			int d = (int) (300.0F * ultScale(u));
			eff(p, MobEffects.f_19600_, d, 1);
			eff(p, MobEffects.f_19596_, d, 1);
			eff(p, MobEffects.f_19598_, d, 2);
			until(p, "bleed", d);
			sound(p, SoundEvents.f_11789_, 1.4F, 0.6F);
			return true;
		});
		register("rake", "Rake", 25, 240, (p, pw, u) -> {
			// The look is flattened to the horizontal plane and renormalized, so looking up or
			// down does not shorten the dash or the sweep.
			Vec3 l = p.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
			// The hit box is the caster's box stretched 6 blocks along the flattened look and
			// grown by 1 on every side, so only foes in that lane are hit.
			AABB sweep = p.m_20191_().m_82369_(l.m_82490_(6.0)).m_82400_(1.0);
			for (LivingEntity e : p.m_9236_().m_6443_(LivingEntity.class, sweep, q -> isEnemy(p, q))) {
				hurt(p, e, 6.0F * pw);
				eff(e, MobEffects.f_19615_, 60, 0);
			}
			push(p, l.m_82490_(2.2).m_82520_(0.0, 0.15, 0.0));
			line(p, ParticleTypes.f_123766_, p.m_20182_().m_82520_(0.0, 1.0, 0.0),
					p.m_20182_().m_82549_(l.m_82490_(6.0)).m_82520_(0.0, 1.0, 0.0));
			sound(p, SoundEvents.f_12317_, 1.0F, 1.3F);
			return true;
		});
		register("catfall", "Catfall", 15, 600, (p, pw, u) -> {
			eff(p, MobEffects.f_19591_, (int) (600.0F * pw), 0);
			eff(p, MobEffects.f_19603_, (int) (600.0F * pw), 2);
			sound(p, SoundEvents.f_11785_, 1.0F, 1.2F);
			return true;
		});
		register("volley", "Volley", 20, 120, (p, pw, u) -> {
			// Five arrows fan out at yaw offsets of -14, -7, 0, 7 and 14 degrees, each dealing 2.5
			// * power with no pierce and no crit.
			for (int i = -2; i <= 2; i++) {
				arrow(p, p.m_146908_() + i * 7, p.m_146909_(), 2.6F, 2.5 * pw, 0, false);
			}
			sound(p, SoundEvents.f_11687_, 1.0F, 0.9F);
			return true;
		});
		register("dragonsight", "Dragonsight", 15, 600, (p, pw, u) -> {
			int d = (int) (400.0F * pw);
			eff(p, MobEffects.f_19611_, d, 0);
			for (LivingEntity e : enemies(p, 40.0)) {
				eff(e, MobEffects.f_19619_, d, 0);
			}
			sound(p, SoundEvents.f_11897_, 1.0F, 0.7F);
			return true;
		});
		registerUlt("dragonfire_barrage", "Dragonfire Barrage", Kind.ULT, (p, pw, u) -> {
			// Picks the point up to 40 blocks along the view; the channel rains arrows around
			// these stored coordinates rather than following the caster.
			HitResult hr = p.m_19907_(40.0, 1.0F, false);
			Vec3 at = hr.m_82450_();
			CompoundTag tmp = tmp(p);
			tmp.m_128347_("barrage_x", at.f_82479_);
			tmp.m_128347_("barrage_y", at.f_82480_);
			tmp.m_128347_("barrage_z", at.f_82481_);
			startChannel(p, "dragonfire_barrage", (int) (80.0F * ultScale(u)));
			sound(p, SoundEvents.f_11896_, 1.0F, 0.8F);
			return true;
		});
		register("piercing_shot", "Piercing Shot", 25, 200, (p, pw, u) -> {
			arrow(p, p.m_146908_(), p.m_146909_(), 4.5F, 3.0F * pw, 6, true);
			sound(p, SoundEvents.f_11847_, 1.0F, 0.6F);
			return true;
		});
		register("hawk_step", "Hawk Step", 15, 160, (p, pw, u) -> {
			Vec3 l = p.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
			push(p, new Vec3(-l.f_82479_ * 1.6, 0.35, -l.f_82481_ * 1.6));
			eff(p, MobEffects.f_19596_, 60, 1);
			until(p, "nofall", 60);
			burst(p, ParticleTypes.f_123796_, 15, 0.4);
			sound(p, SoundEvents.f_12230_, 1.0F, 1.4F);
			return true;
		});
		// Returning false on no target keeps mana and cooldown; the same pattern is used by
		// binding_chains.
		register("thornlash", "Thornlash", 20, 160, (p, pw, u) -> {
			LivingEntity t = target(p, 16.0);
			if (t == null) {
				p.m_5661_(Component.m_237113_("\u00A77No target."), true);
				return false;
			}
			line(p, ParticleTypes.f_123748_, p.m_146892_(), t.m_146892_());
			hurt(p, t, 6.0F * pw);
			eff(t, MobEffects.f_19597_, 60, 4);
			burst(t, ParticleTypes.f_123749_, 20, 0.5);
			sound(p, SoundEvents.f_12457_, 1.0F, 0.6F);
			return true;
		});
		register("barkskin", "Barkskin", 25, 700, (p, pw, u) -> {
			int d = (int) (300.0F * pw);
			eff(p, MobEffects.f_19606_, d, 0);
			until(p, "barkskin", d);
			burst(p, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49999_.m_49966_()), 30, 0.5);
			sound(p, SoundEvents.f_12635_, 1.0F, 0.6F);
			return true;
		});
		registerUlt("wrath_grove", "Wrath of the Grove", Kind.ULT, (p, pw, u) -> {
			startChannel(p, "wrath_grove", (int) (240.0F * ultScale(u)));
			sound(p, SoundEvents.f_144073_, 1.4F, 0.5F);
			return true;
		});
		register("wild_growth", "Wild Growth", 30, 400, (p, pw, u) -> {
			for (LivingEntity ally : allies(p, 8.0)) {
				ally.m_5634_(8.0F * pw);
			}
			growPlants(p, 4, 12);
			ring(p, ParticleTypes.f_123748_, 6.0, 50);
			sound(p, SoundEvents.f_144074_, 1.0F, 1.0F);
			return true;
		});
		register("stag_form", "Stag Form", 20, 800, (p, pw, u) -> {
			int d = (int) (400.0F * pw);
			eff(p, MobEffects.f_19596_, d, 2);
			eff(p, MobEffects.f_19603_, d, 1);
			burst(p, ParticleTypes.f_175827_, 25, 0.6);
			sound(p, SoundEvents.f_11977_, 1.0F, 1.3F);
			return true;
		});
		register("blade_dance", "Blade Dance", 20, 120, (p, pw, u) -> {
			for (LivingEntity e : enemies(p, 3.5)) {
				hurt(p, e, 7.0F * pw);
				e.m_147240_(0.6, p.m_20185_() - e.m_20185_(), p.m_20189_() - e.m_20189_());
			}
			ring(p, ParticleTypes.f_123766_, 2.5, 12);
			sound(p, SoundEvents.f_12317_, 1.0F, 0.8F);
			return true;
		});
		register("riposte", "Riposte", 15, 200, (p, pw, u) -> {
			until(p, "riposte", 40);
			sound(p, SoundEvents.f_12346_, 1.0F, 1.5F);
			return true;
		});
		registerUlt("thousand_cuts", "Thousand Cuts", Kind.ULT, (p, pw, u) -> {
			int d = (int) (160.0F * ultScale(u));
			eff(p, MobEffects.f_19606_, d, 1);
			startChannel(p, "thousand_cuts", d);
			return true;
		});
		register("lion_leap", "Lion Leap", 25, 240, (p, pw, u) -> {
			Vec3 l = p.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
			push(p, new Vec3(l.f_82479_ * 1.4, 0.75, l.f_82481_ * 1.4));
			until(p, "leap", 60);
			until(p, "nofall", 80);
			sound(p, SoundEvents.f_12363_, 0.6F, 1.4F);
			return true;
		});
		register("lions_roar", "Lion's Roar", 25, 600, (p, pw, u) -> {
			for (Mob m : p.m_9236_().m_6443_(Mob.class, p.m_20191_().m_82400_(12.0), q -> isEnemy(p, q))) {
				m.m_6710_(p);
			}
			eff(p, MobEffects.f_19600_, (int) (160.0F * pw), 1);
			eff(p, MobEffects.f_19617_, (int) (160.0F * pw), 0);
			ring(p, ParticleTypes.f_235902_, 3.0, 6);
			sound(p, SoundEvents.f_12363_, 1.2F, 0.9F);
			return true;
		});
		register("spirit_wolves", "Spirit Wolves", 30, 900, (p, pw, u) -> {
			for (int i = 0; i < 2; i++) {
				wolf(p, 1200, false);
			}
			sound(p, SoundEvents.f_12620_, 1.0F, 1.0F);
			return true;
		});
		register("binding_chains", "Binding Chains", 20, 240, (p, pw, u) -> {
			LivingEntity t = target(p, 20.0);
			if (t == null) {
				p.m_5661_(Component.m_237113_("\u00A77No target."), true);
				return false;
			}
			int d = (int) (80.0F * pw);
			eff(t, MobEffects.f_19597_, d, 9);
			eff(t, MobEffects.f_19619_, d, 0);
			// Zeroing the target's motion cancels any knockback or momentum it had when bound.
			t.m_20256_(Vec3.f_82478_);
			line(p, ParticleTypes.f_123808_, p.m_146892_(), t.m_146892_());
			sound(p, SoundEvents.f_11745_, 1.2F, 0.6F);
			return true;
		});
		// The golem and all three wolves share lifetime d, so ult level 1 gives 900 * 1.35 = 1215
		// ticks.
		registerUlt("call_of_legends", "Call of Legends", Kind.ULT, (p, pw, u) -> {
			int d = (int) (900.0F * ultScale(u));
			LivingEntity g = golem(p, d);
			eff(g, MobEffects.f_19600_, d, 1);
			eff(g, MobEffects.f_19606_, d, 0);
			for (int i = 0; i < 3; i++) {
				LivingEntity w = wolf(p, d, true);
				eff(w, MobEffects.f_19600_, d, 1);
			}
			sound(p, SoundEvents.f_12009_, 1.0F, 0.6F);
			sound(p, SoundEvents.f_12620_, 1.0F, 0.8F);
			return true;
		});
		register("stone_guardian", "Stone Guardian", 45, 1800, (p, pw, u) -> {
			golem(p, (int) (800.0F * pw));
			sound(p, SoundEvents.f_12009_, 1.0F, 0.8F);
			return true;
		});
		// Only living summons owned by this caster within 24 blocks count. The caster's own heal
		// is capped at four summons, so with six summons and power 1 it heals 4 * 4 = 16, and with
		// none it heals nothing.
		register("soul_link", "Soul Link", 20, 400, (p, pw, u) -> {
			List<LivingEntity> mine = summons(p, 24.0);
			for (LivingEntity s : mine) {
				s.m_5634_(10.0F * pw);
				line(p, ParticleTypes.f_123750_, p.m_146892_(), s.m_146892_());
			}
			p.m_5634_(4.0F * pw * Math.min(4, mine.size()));
			sound(p, SoundEvents.f_144243_, 1.0F, 1.0F);
			return true;
		});
	}

	/**
	 * Plain actives always get Kind.ACTIVE with their own mana and cooldown.
	 */
	private static void register(String id, String name, int mana, int cd, Cast run) {
		ALL.put(id, new Ability(id, name, Kind.ACTIVE, mana, cd, run));
	}

	/** Registers a combo-recipe skill as a castable ability. */
	public static void recipe(String id, String name, Kind kind, int mana, int cd, String[] steps) {
		// Lets combo recipes register any kind; the handler comes from Recipes.compile, and its
		// channels run under the "recipe:" prefix that tickChannel hands back to Recipes.
		ALL.put(id, new Ability(id, name, kind, mana, cd, Recipes.compile(id, steps)));
	}

	/**
	 * Mana and cooldown are stored as 0 because cast never reads them for non-ACTIVE kinds.
	 */
	private static void registerUlt(String id, String name, Kind kind, Cast run) {
		ALL.put(id, new Ability(id, name, kind, 0, 0, run));
	}

	/**
	 * Grows linearly by 0.35 per ult level: level 0 gives 1.0, level 3 gives 2.05.
	 */
	public static float ultScale(int ultLevel) {
		return 1.0F + 0.35F * ultLevel;
	}

	public static void cast(ServerPlayer p, String id) {
		CompoundTag data = RaceData.get(p);
		Ability ab = ALL.get(id);
		// Unknown ids and abilities missing from the player's Skills list are dropped silently,
		// with no message.
		if (ab == null || !Skills.abilities(data).contains(id)) return;

		long now = p.m_9236_().m_46467_();
		// The day index is the day-time counter divided by 24000; an ult records day + 1 once
		// cast, so it stays spent until the index rolls over.
		long day = p.m_9236_().m_46468_() / 24000L;
		CompoundTag cd = data.m_128469_("cd");
		if (ab.kind() != Kind.ACTIVE) {
			// Ultimates are blocked only when the stored value equals today's index plus one. A
			// missing key reads as 0 and never matches from day 0 on.
			if (cd.m_128454_("day_" + id) == day + 1) {
				p.m_5661_(Component.m_237113_("\u00A7c" + ab.name() + " \u00A77is spent until the next dawn."), true);
				return;
			}
		} else {
			if (now < cd.m_128454_(id)) {
				// Remaining ticks are rounded up to whole seconds: 21 ticks left gives (21 + 19) /
				// 20 = 2.
				p.m_5661_(Component.m_237113_("\u00A7c" + ab.name() + " \u00A77is recharging: \u00A7f" + ((cd.m_128454_(id) - now + 19) / 20) + "s"), true);
				return;
			}
			// Players for whom m_7500_ is true skip the mana check; for everyone else the cost is
			// the base mana times the Skills multiplier, and it is charged with the same
			// multiplier below.
			if (!p.m_7500_() && RaceData.mana(p) < ab.mana() * Skills.manaMult(data)) {
				p.m_5661_(Component.m_237113_("\u00A79Not enough mana \u00A77(" + Math.round(ab.mana() * Skills.manaMult(data)) + " needed)"), true);
				return;
			}
		}
		float pw = Skills.abilityPower(data);
		// The bloodborne passive gives each cast a 20 percent chance to multiply power by 1.5
		// before the handler runs.
		if (Skills.hasPassive(data, "bloodborne") && p.m_217043_().m_188501_() < 0.2f) {
			pw *= 1.5f;
			p.m_5661_(Component.m_237113_("\u00A74Bloodborne surge!"), true);
		}
		if (!ab.cast().run(p, pw, Skills.ultLevel(data))) return; // no-op (e.g. no target): keep the cast free

		// Charging happens only after a successful run, so a handler that returns false costs
		// nothing.
		if (ab.kind() != Kind.ACTIVE) {
			cd.m_128356_("day_" + id, day + 1);
			p.m_5661_(Component.m_237113_("\u00A76\u00A7l" + ab.name() + "!"), true);
		} else {
			RaceData.useMana(p, ab.mana() * Skills.manaMult(data));
			// The cooldown is scaled by the Skills multiplier but never drops below 10 ticks: 40
			// ticks at multiplier 0.2 would be 8 and becomes 10.
			cd.m_128356_(id, now + Math.max(10, Math.round(ab.cooldown() * Skills.cooldownMult(data))));
		}
		// Writes the cooldown compound back into the race data, so a cd tag created fresh on this
		// call is stored rather than lost.
		data.m_128365_("cd", cd);
		// Every successful cast adds to the ability counter, and ultimates also add to the ult
		// counter.
		RaceData.addCounter(p, Mission.ABILITY_CAST, 1.0);
		if (ab.kind() != Kind.ACTIVE) RaceData.addCounter(p, Mission.ULT_CAST, 1.0);
		RaceData.sync(p, false);
	}

	// ---------- channels ----------

	static void startChannel(ServerPlayer p, String id, int ticks) {
		// Only one channel can run at a time; starting another overwrites the id and end tick of
		// the current one.
		CompoundTag tmp = tmp(p);
		tmp.m_128359_("channel", id);
		tmp.m_128356_("channel_end", p.m_9236_().m_46467_() + ticks);
	}

	/**
	 * Must be called every server tick for a channel to play out, since each case fires on tick
	 * multiples such as every 20 ticks.
	 */
	static void tickChannel(ServerPlayer p) {
		CompoundTag tmp = tmp(p);
		String ch = tmp.m_128461_("channel");
		// A missing channel key reads as an empty string, meaning nothing is channelling.
		if (ch.isEmpty()) return;
		long now = p.m_9236_().m_46467_();
		// Expiry is checked before any effect runs, so the tick that reaches channel_end does
		// nothing except clear the id.
		if (now >= tmp.m_128454_("channel_end")) {
			tmp.m_128473_("channel");
			return;
		}
		// Combo-recipe channels are ticked by Recipes.
		if (ch.startsWith("recipe:")) {
			// Seven characters is the length of "recipe:", so the rest of the string is passed on
			// as the recipe id.
			Recipes.tick(p, ch.substring(7), now);
			return;
		}
		CompoundTag data = RaceData.get(p);
		// Power is recomputed on every tick as ability power times ultScale, so skill changes made
		// mid-channel take effect at once.
		float pw = Skills.abilityPower(data) * ultScale(Skills.ultLevel(data));
		ServerLevel lvl = (ServerLevel) p.m_9236_();
		switch (ch) {
			case "avatar_of_earth" -> {
				// Earthbending aura: tremor + shards around the form.
				if (now % 20 == 0) {
					for (LivingEntity e : enemies(p, 6.0)) {
						hurt(p, e, 5.0F * pw);
						e.m_20256_(e.m_20184_().m_82520_(0.0, 0.5, 0.0));
						lvl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152537_.m_49966_()), e.m_20185_(), e.m_20186_(), e.m_20189_(), 20, 0.3, 0.6, 0.3, 0.1);
					}
					ring(p, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()), 6.0, 40);
					sound(p, SoundEvents.f_144126_, 1.0F, 0.6F);
				}
			}
			case "dragonfire_barrage" -> {
				// Rains arrows around the target column the cast stored in the tmp tag.
				if (now % 2 == 0) {
					// Each arrow spawns within 6 blocks of the stored point in x and z and 18
					// blocks above it, with a straight downward velocity.
					double x = tmp.m_128459_("barrage_x") + (p.m_217043_().m_188500_() - 0.5) * 12;
					double z = tmp.m_128459_("barrage_z") + (p.m_217043_().m_188500_() - 0.5) * 12;
					double y = tmp.m_128459_("barrage_y") + 18;
					Arrow a = new Arrow(lvl, x, y, z);
					a.m_5602_(p);
					a.m_36781_(4.0F * pw);
					a.m_20254_(100);
					a.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
					a.m_20334_(0, -2.2, 0);
					a.m_20049_(SUMMON_TAG + "_arrow");
					lvl.m_7967_(a);
				}
			}
			case "wrath_grove" -> {
				if (now % 20 == 0) {
					for (LivingEntity e : enemies(p, 10.0)) {
						eff(e, MobEffects.f_19597_, 30, 5);
						hurt(p, e, 4.0F * pw);
						lvl.m_8767_(ParticleTypes.f_123749_, e.m_20185_(), e.m_20186_() + 0.5, e.m_20189_(), 15, 0.4, 0.4, 0.4, 0.0);
					}
					for (LivingEntity ally : allies(p, 10.0)) {
						ally.m_5634_(2.0F * pw);
					}
					growPlants(p, 6, 4);
					ring(p, ParticleTypes.f_123748_, 10.0, 40);
				}
			}
			case "night_of_strigoi" -> {
				if (now % 20 == 0) {
					for (LivingEntity e : enemies(p, 10.0)) {
						eff(e, MobEffects.f_19613_, 40, 0);
						eff(e, MobEffects.f_19597_, 40, 1);
						hurtMagic(p, e, 2.0F * pw);
					}
					ring(p, ParticleTypes.f_123745_, 10.0, 40);
				}
				// Unlike the pulse above, these particles above the caster's head are spawned on
				// every tick.
				lvl.m_8767_(ParticleTypes.f_123762_, p.m_20185_(), p.m_20186_() + 2.2, p.m_20189_(), 3, 0.6, 0.2, 0.6, 0.01);
			}
			case "thousand_cuts" -> {
				// Rapid strikes on nearby foes; invulnerability frames are reset so every hit lands.
				if (now % 5 == 0) {
					for (LivingEntity e : enemies(p, 5.0)) {
						e.f_19802_ = 0;
						hurt(p, e, 3.0F * pw);
					}
					ring(p, ParticleTypes.f_123766_, 3.0, 6);
					sound(p, SoundEvents.f_12317_, 0.6F, 1.2F + p.m_217043_().m_188501_() * 0.4F);
				}
			}
			// An unrecognized channel id is cleared on its first tick instead of lingering until
			// channel_end.
			default -> tmp.m_128473_("channel");
		}
	}

	// ---------- shared infrastructure for handlers ----------

	public static CompoundTag tmp(Player p) {
		// Creates the compound on first use, so callers always get a stored tag back.
		if (!p.getPersistentData().m_128441_(TMP)) p.getPersistentData().m_128365_(TMP, new CompoundTag());
		return p.getPersistentData().m_128469_(TMP);
	}

	/**
	 * Stores an absolute expiry tick; calling again with the same key replaces the old expiry
	 * rather than adding to it.
	 */
	public static void until(Player p, String key, int ticks) {
		tmp(p).m_128356_(key, p.m_9236_().m_46467_() + ticks);
	}

	/**
	 * A key that was never set reads as 0 and so is inactive; the flag turns off on the exact tick
	 * it was set to expire.
	 */
	public static boolean active(Player p, String key) {
		return tmp(p).m_128454_(key) > p.m_9236_().m_46467_();
	}

	public static void clear(Player p, String key) {
		tmp(p).m_128473_(key);
	}

	/**
	 * Every effect applied here uses the same three boolean flags, false, true and true, so all
	 * abilities' effects look alike.
	 */
	static void eff(LivingEntity e, MobEffect fx, int ticks, int amp) {
		e.m_7292_(new MobEffectInstance(fx, ticks, amp, false, true, true));
	}

	/**
	 * Sets the motion and raises the f_19864_ flag in one step; handlers launch the caster only
	 * through this helper.
	 */
	static void push(ServerPlayer p, Vec3 v) {
		p.m_20256_(v);
		p.f_19864_ = true;
	}

	/** True if this mob should count as a hostile to a given player. */
	public static boolean isEnemy(Player p, LivingEntity e) {
		// Players are never enemies, so no ability here harms another player through the enemy
		// helpers.
		if (e == p || !e.m_6084_() || e instanceof Player) return false;
		if (isSummonOf(e, p) || isFollower(e)) return false;
		if (e instanceof TamableAnimal ta && ta.m_21830_(p)) return false;
		// Anything implementing Enemy counts, as does any mob whose m_5448_ is this player, even
		// if it is otherwise peaceful.
		return e instanceof Enemy || (e instanceof Mob m && m.m_5448_() == p);
	}

	static List<LivingEntity> enemies(Player p, double r) {
		// The box query takes a cube, so the distance check trims its corners: at r = 5 a mob at
		// offset (5, 0, 5) is in the box but about 7.07 away, beyond 6, and is dropped.
		return p.m_9236_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(r),
				e -> isEnemy(p, e) && e.m_20270_(p) <= r + 1);
	}

	/**
	 * Unlike enemies, allies has no extra distance check, and any living player in the cube
	 * counts, not only the caster.
	 */
	static List<LivingEntity> allies(Player p, double r) {
		List<LivingEntity> out = new ArrayList<>(p.m_9236_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(r),
				e -> e.m_6084_() && (e instanceof Player || isSummonOf(e, p) || isFollower(e))));
		// The caster is added if the query missed them, so heals aimed at allies always include
		// the caster.
		if (!out.contains(p)) out.add(p);
		return out;
	}

	static List<LivingEntity> summons(Player p, double r) {
		return p.m_9236_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(r), e -> e.m_6084_() && isSummonOf(e, p));
	}

	public static boolean isFollower(Entity e) {
		return e instanceof ValkyrieEntity v && v.ownerId() != null;
	}

	/**
	 * Needs the tag, a stored UUID under race_owner and a UUID equal to this player's; another
	 * player's summons fail the last test and count as possible enemies.
	 */
	public static boolean isSummonOf(Entity e, Player p) {
		return e.m_19880_().contains(SUMMON_TAG) && e.getPersistentData().m_128403_("race_owner") && e.getPersistentData().m_128342_("race_owner").equals(p.m_20148_());
	}

	static void hurt(ServerPlayer p, LivingEntity e, float amount) {
		e.m_6469_(p.m_269291_().m_269075_(p), amount);
	}

	static void hurtMagic(ServerPlayer p, LivingEntity e, float amount) {
		e.m_6469_(p.m_269291_().m_269104_(p, p), amount);
	}

	public static LivingEntity targetOf(ServerPlayer p, double range) {
		return target(p, range);
	}

	static LivingEntity target(ServerPlayer p, double range) {
		Vec3 eye = p.m_146892_();
		Vec3 look = p.m_20154_();
		Vec3 end = eye.m_82549_(look.m_82490_(range));
		HitResult block = p.m_9236_().m_45547_(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
		// The ray is first cut short at the first solid block, so targets behind walls cannot be
		// picked.
		if (block.m_6662_() != HitResult.Type.MISS) end = block.m_82450_();
		// The entity search runs along that shortened segment inside a box grown by 1.5, skipping
		// dead entities, the caster and their own summons; other players can still be returned
		// here.
		EntityHitResult hit = ProjectileUtil.m_37304_(p.m_9236_(), p, eye, end,
				p.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5),
				e -> e instanceof LivingEntity le && le.m_6084_() && e != p && !isSummonOf(e, p));
		return hit != null ? (LivingEntity) hit.m_82443_() : null;
	}

	static void arrow(ServerPlayer p, float yaw, float pitch, float speed, double dmg, int pierce, boolean crit) {
		Arrow a = new Arrow(p.m_9236_(), p);
		a.m_37251_(p, pitch, yaw, 0.0F, speed, 1.0F);
		a.m_36781_(dmg);
		a.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
		a.m_36762_(crit);
		// Pierce is applied only when positive, and the value is cast to a byte.
		if (pierce > 0) a.m_36767_((byte) pierce);
		p.m_9236_().m_7967_(a);
	}

	static LivingEntity wolf(ServerPlayer p, int life, boolean big) {
		Wolf w = (Wolf) EntityType.f_20499_.m_20615_(p.m_9236_());
		// The wolf spawns at the caster's height with a Gaussian offset in x and z, so it usually
		// lands within a block or two.
		w.m_7678_(p.m_20185_() + p.m_217043_().m_188583_(), p.m_20186_(), p.m_20189_() + p.m_217043_().m_188583_(), p.m_146908_(), 0.0F);
		w.m_21828_(p);
		w.m_6593_(Component.m_237113_(big ? "Legendary Wolf" : "Spirit Wolf"));
		// Tags and expiry are set before the wolf is added to the world, so it already counts as a
		// summon when it joins.
		markSummon(p, w, life);
		p.m_9236_().m_7967_(w);
		((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123746_, w.m_20185_(), w.m_20186_() + 0.5, w.m_20189_(), 15, 0.3, 0.4, 0.3, 0.02);
		return w;
	}

	static LivingEntity golem(ServerPlayer p, int life) {
		IronGolem g = (IronGolem) EntityType.f_20460_.m_20615_(p.m_9236_());
		Vec3 look = p.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
		// The golem is placed 2 blocks ahead along the flattened look, so looking down does not
		// place it at the caster's feet.
		g.m_7678_(p.m_20185_() + look.f_82479_ * 2.0, p.m_20186_(), p.m_20189_() + look.f_82481_ * 2.0, p.m_146908_(), 0.0F);
		g.m_28887_(true);
		g.m_6593_(Component.m_237113_("Stone Guardian"));
		markSummon(p, g, life);
		p.m_9236_().m_7967_(g);
		((ServerLevel) p.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()),
				g.m_20185_(), g.m_20186_() + 1.0, g.m_20189_(), 40, 0.5, 1.0, 0.5, 0.1);
		return g;
	}

	public static void markSummon(ServerPlayer p, Mob m, int life) {
		m.m_20049_(SUMMON_TAG);
		m.getPersistentData().m_128362_("race_owner", p.m_20148_());
		// race_expire is an absolute game tick, so the summon's lifetime runs from its creation no
		// matter how long it is loaded.
		m.getPersistentData().m_128356_("race_expire", p.m_9236_().m_46467_() + life);
		m.m_21530_();
		// With the pack_leader passive, the base values of both attributes are scaled by 1.5 when
		// present, and for the first one the mob's current value is then set to its new maximum.
		if (Skills.hasPassive(RaceData.get(p), "pack_leader")) {
			AttributeInstance hp = m.m_21051_(Attributes.f_22276_);
			if (hp != null) {
				hp.m_22100_(hp.m_22115_() * 1.5);
				m.m_21153_(m.m_21233_());
			}
			AttributeInstance dmg = m.m_21051_(Attributes.f_22281_);
			if (dmg != null) dmg.m_22100_(dmg.m_22115_() * 1.5);
		}
	}

	static void growPlants(ServerPlayer p, int r, int tries) {
		ServerLevel lvl = (ServerLevel) p.m_9236_();
		// Makes up to tries * 6 random picks and stops early after tries successes; with tries 4
		// that is 24 picks for at most 4 plants.
		for (int i = 0, n = tries * 6; i < n; i++) {
			// Offsets span -r to r in x and z and -1 to 1 vertically: r = 4 uses m_188503_(9) - 4.
			BlockPos pos = p.m_20183_().m_7918_(p.m_217043_().m_188503_(r * 2 + 1) - r, p.m_217043_().m_188503_(3) - 1, p.m_217043_().m_188503_(r * 2 + 1) - r);
			BlockState s = lvl.m_8055_(pos);
			// Grass blocks are skipped even though they qualify, and a block must pass the
			// b.m_7370_ check before it is grown.
			if (s.m_60734_() instanceof BonemealableBlock b && !(s.m_60734_() instanceof GrassBlock) && b.m_7370_(lvl, pos, s, false)) {
				b.m_214148_(lvl, lvl.f_46441_, pos, s);
				lvl.m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 6, 0.3, 0.3, 0.3, 0.0);
				// Counts down the tries parameter itself, which is safe because the loop bound n
				// was fixed at the start.
				if (--tries <= 0) return;
			}
		}
	}

	/**
	 * The sound plays at the caster's block position under the PLAYERS source.
	 */
	static void sound(Player p, SoundEvent s, float vol, float pitch) {
		p.m_9236_().m_5594_(null, p.m_20183_(), s, SoundSource.PLAYERS, vol, pitch);
	}

	/**
	 * Centered one block above the entity's feet with equal spread on all three axes.
	 */
	static void burst(LivingEntity p, ParticleOptions part, int n, double spread) {
		((ServerLevel) p.m_9236_()).m_8767_(part, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), n, spread, spread, spread, 0.05);
	}

	static void ring(Player p, ParticleOptions part, double r, int n) {
		ServerLevel lvl = (ServerLevel) p.m_9236_();
		for (int i = 0; i < n; i++) {
			// Spaces n particles evenly around the circle: n = 60 puts one every 6 degrees.
			double a = i * Math.PI * 2.0 / n;
			lvl.m_8767_(part, p.m_20185_() + Math.cos(a) * r, p.m_20186_() + 0.3, p.m_20189_() + Math.sin(a) * r, 1, 0.0, 0.1, 0.0, 0.02);
		}
	}

	static void line(Player p, ParticleOptions part, Vec3 a, Vec3 b) {
		ServerLevel lvl = (ServerLevel) p.m_9236_();
		// Uses about three particles per block with a floor of 4 segments: a 10-block line gets 30
		// segments, 31 particles.
		int n = (int) Math.max(4.0, a.m_82554_(b) * 3.0);
		for (int i = 0; i <= n; i++) {
			// Interpolates from a to b with i / n, so both end points get a particle.
			Vec3 v = a.m_165921_(b, i / (double) n);
			lvl.m_8767_(part, v.f_82479_, v.f_82480_, v.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
		}
	}

	static void cone(Player p, ParticleOptions part, double len) {
		ServerLevel lvl = (ServerLevel) p.m_9236_();
		Vec3 eye = p.m_146892_();
		Vec3 look = p.m_20154_();
		for (int i = 0; i < 60; i++) {
			// Each particle sits at a random depth along the look, and its sideways scatter grows
			// with that depth, which gives the cone its widening shape.
			double d = p.m_217043_().m_188500_() * len;
			Vec3 v = eye.m_82549_(look.m_82490_(d)).m_82520_((p.m_217043_().m_188500_() - 0.5) * d * 0.7, (p.m_217043_().m_188500_() - 0.5) * d * 0.5, (p.m_217043_().m_188500_() - 0.5) * d * 0.7);
			lvl.m_8767_(part, v.f_82479_, v.f_82480_, v.f_82481_, 1, 0.0, 0.0, 0.0, 0.01);
		}
	}
}
