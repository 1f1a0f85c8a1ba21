/*
 * Turns text recipes into ability casts and replays their channel pulses. compile splits each step
 * string on '|' once, stores the parsed list in STEPS under the recipe id, and returns a cast that
 * calls run with that list. run walks the steps in order: aoe, cone and bolt steps replace a
 * shared target list, and later steps such as eff, fire, launch and pull act on that list. tick
 * looks up the same stored steps by id to fire the channel step's periodic pulse, so an id must be
 * compiled before its channel can tick.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Compiles ability/ultimate "recipes" into casts. A recipe is an array of steps, each a list of
 * '|'-separated fields (field 0 is the step type).
 * Ultimates scale with the ult level on top of the cast power.
 */
public final class Recipes {
	private Recipes() {
	}

	/** Step list per compiled recipe id, so channels can replay it on a schedule. */
	public static final Map<String, List<String[]>> STEPS = new HashMap<>();

	/** Compile a recipe into a cast. Steps are split once here; runtime just walks them. */
	static Abilities.Cast compile(String id, String[] recipe) {
		// Splitting on an escaped pipe turns "aoe|4|2|flame" into {"aoe","4","2","flame"};
		// String.split drops trailing empty fields, and compiling the same id again replaces the
		// earlier STEPS entry.
		List<String[]> steps = new ArrayList<>();
		for (String s : recipe)
			steps.add(s.split("\\|"));
		STEPS.put(id, steps);
		// The lambda captures this parsed list, so the cast keeps using it even if STEPS is later
		// overwritten for the id.
		return (p, power, ultLevel) -> run(p, id, steps, power, ultLevel);
	}

	/** Friendly vanilla effect name -> registry id (custom effects pass through as-is). */
	public static MobEffect effect(String n) {
		String id = switch (n) {
			case "damage_resistance" -> "resistance";
			case "damage_boost" -> "strength";
			case "movement_speed" -> "speed";
			case "movement_slowdown" -> "slowness";
			case "dig_speed" -> "haste";
			case "jump" -> "jump_boost";
			default -> n;
		};
		// A name without ':' gets the minecraft namespace, so "jump" becomes
		// "minecraft:jump_boost", while "mymod:x" is looked up unchanged.
		MobEffect eff = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id.contains(":") ? id : "minecraft:" + id));
		// An unknown id yields null here and falls back to a fixed MobEffects constant, the same
		// one glow_enemies applies.
		if (eff == null)
			eff = MobEffects.f_19619_;
		return eff;
	}

	/** Name -> vanilla simple particle type, or a fallback particle. */
	static ParticleOptions particle(String n) {
		// Only the minecraft namespace is searched; a missing type or one that is not a
		// SimpleParticleType falls back to a fixed particle.
		ParticleType<?> t = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("minecraft:" + n));
		return t instanceof SimpleParticleType s ? s : ParticleTypes.f_123797_;
	}

	/**
	 * Parses field i as a float; a missing field or non-numeric text throws, which stops the cast
	 * at that step with earlier steps already applied.
	 */
	static float f(String[] s, int i) {
		return Float.parseFloat(s[i]);
	}

	/** Run one cast's steps. Returns false if a precondition fails. */
	private static boolean run(ServerPlayer p, String id, List<String[]> steps, float power, int ultLevel) {
		Abilities.Ability ab = Abilities.ALL.get(id);
		// A registered ability whose kind is not ACTIVE counts as an ultimate; unregistered ids
		// use plain power.
		boolean ult = ab != null && ab.kind() != Abilities.Kind.ACTIVE;
		// Example: power 1.2 with an ultScale of 1.5 gives s = 1.8, so an aoe step with damage 4
		// deals 7.2 per enemy.
		float s = ult ? power * Abilities.ultScale(ultLevel) : power;
		// aoe, cone and bolt replace this list; eff, fire, launch, pull and push only act on the
		// latest selection, so before any of those they do nothing.
		List<LivingEntity> targets = new ArrayList<>();
		// Arrows from arrows steps are kept so a later pierce step can alter them.
		List<Arrow> shot = new ArrayList<>();
		// Sums the scaled damage from aoe, cone and bolt steps run so far, for lifesteal_hit.
		float lastDamage = 0;
		ServerLevel level = (ServerLevel) p.m_9236_();

		for (String[] st : steps) {
			switch (st[0]) {
				case "eff" -> {
					// Field 2 is scaled by s and rounded, field 3 is truncated unscaled; 100 at s
					// 1.5 becomes 150.
					for (LivingEntity tk : targets)
						Abilities.eff(tk, effect(st[1]), Math.round(f(st, 2) * s), (int) f(st, 3));
				}
				case "self" -> Abilities.eff(p, effect(st[1]), Math.round(f(st, 2) * s), (int) f(st, 3));
				case "aoe" -> {
					// Field 1 is the radius, field 2 the damage per enemy and field 3 the
					// particle; damage of zero or less still selects targets but hurts no one.
					targets = Abilities.enemies(p, f(st, 1));
					for (LivingEntity tk : targets)
						if (f(st, 2) > 0) {
							Abilities.hurt(p, tk, f(st, 2) * s);
							lastDamage += f(st, 2) * s;
						}
					// The ring uses 0.8 of the radius and ten points per block, so radius 5 gives
					// 4.0 and 50 points.
					Abilities.ring(p, particle(st[3]), f(st, 1) * 0.8, (int) (f(st, 1) * 10));
				}
				case "cone" -> {
					targets = new ArrayList<>();
					Vec3 ray = p.m_20154_();
					for (LivingEntity en : Abilities.enemies(p, f(st, 1))) {
						// The normalised offset to the enemy dotted with ray must exceed 0.6; for
						// a unit-length ray that is a half-angle of about 53 degrees.
						if (en.m_20182_().m_82546_(p.m_20182_()).m_82541_().m_82526_(ray) > 0.6) {
							targets.add(en);
							Abilities.hurt(p, en, f(st, 2) * s);
							lastDamage += f(st, 2) * s;
						}
					}
					Abilities.cone(p, particle(st[3]), f(st, 1));
				}
				case "bolt" -> {
					targets = new ArrayList<>();
					// Field 1 is the range, field 2 the damage and field 3 the particle; with no
					// target the beam ends at range along the same direction vector cone uses.
					LivingEntity t = Abilities.target(p, f(st, 1));
					Vec3 to = t != null ? t.m_146892_()
							: p.m_146892_().m_82549_(p.m_20154_().m_82490_(f(st, 1)));
					Abilities.line(p, particle(st[3]), p.m_146892_(), to);
					if (t != null) {
						targets.add(t);
						Abilities.hurtMagic(p, t, f(st, 2) * s);
						lastDamage += f(st, 2) * s;
					} else if (steps.stream().noneMatch(x -> x[0].equals("aoe"))) {
						p.m_5661_(Component.m_237113_("\u00a77No target."), true);
						return false;
					} else {
						// No single target, but an aoe follows: mark where the beam ends.
						HitResult hr = p.m_19907_(f(st, 1), 1, false);
						Vec3 hit = hr.m_82450_();
						level.m_8767_(ParticleTypes.f_123813_, hit.f_82479_, hit.f_82480_, hit.f_82481_, 2, 0.3, 0.3, 0.3,
								0);
					}
				}
				case "fire" -> {
					for (LivingEntity tk : targets)
						tk.m_20254_((int) f(st, 1));
				}
				case "launch" -> {
					for (LivingEntity tk : targets) {
						tk.m_20256_(tk.m_20184_().m_82520_(0, f(st, 1), 0));
						tk.f_19864_ = true;
					}
				}
				case "pull", "push" -> {
					// pull negates the strength so targets move toward the caster; the offset is
					// flattened to horizontal, normalised, and given a fixed 0.25 upward part.
					float k = f(st, 1) * (st[0].equals("pull") ? -1 : 1);
					for (LivingEntity tk : targets) {
						Vec3 d = tk.m_20182_().m_82546_(p.m_20182_()).m_82542_(1, 0, 1).m_82541_()
								.m_82490_(k);
						tk.m_20256_(tk.m_20184_().m_82520_(d.f_82479_, 0.25, d.f_82481_));
						tk.f_19864_ = true;
					}
				}
				case "dash" -> {
					// Horizontal speed is field 1 and vertical is field 2, neither scaled by s.
					Vec3 l = p.m_20154_().m_82542_(1, 0, 1).m_82541_();
					Abilities.push(p, new Vec3(l.f_82479_ * f(st, 1), f(st, 2), l.f_82481_ * f(st, 1)));
				}
				case "blink" -> {
					Vec3 a = p.m_146892_();
					Vec3 to = a.m_82549_(p.m_20154_().m_82490_(f(st, 1)));
					HitResult hit = level.m_45547_(new ClipContext(a, to,
							ClipContext.Block.COLLIDER,
							ClipContext.Fluid.NONE, p));
					// On a block hit the destination is backed off 0.6 along the direction so the
					// caster is not placed inside the block.
					if (hit.m_6662_() != HitResult.Type.MISS)
						to = hit.m_82450_().m_82546_(p.m_20154_().m_82490_(0.6));
					level.m_8767_(ParticleTypes.f_123760_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 30, 0.3, 0.6, 0.3, 0.3);
					// The destination height is lowered by 1.4 before the move, and the nofall
					// flag is set for 40 via until.
					p.m_6021_(to.f_82479_, to.f_82480_ - 1.4, to.f_82481_);
					p.f_19789_ = 0;
					Abilities.until(p, "nofall", 40);
					level.m_8767_(ParticleTypes.f_123789_, to.f_82479_, to.f_82480_, to.f_82481_, 30, 0.3, 0.6, 0.3, 0.1);
				}
				case "arrows" -> {
					int n = (int) f(st, 1);
					for (int i = 0; i < n; i++) {
						// Arrows fan symmetrically: n = 3 with spread 10 gives yaw offsets -10, 0
						// and +10 around the caster's yaw.
						float yaw = p.m_146908_() + (i - (n - 1) / 2f) * f(st, 2);
						Arrow a = new Arrow(level, p);
						// A lone arrow uses 4.5 in place of the 2.6 used for a fan.
						a.m_37251_(p, p.m_146909_(), yaw, 0, n == 1 ? 4.5f : 2.6f, 1);
						// Field 3 is scaled by s; a positive field 4 sets each arrow burning for
						// 100.
						a.m_36781_(f(st, 3) * s);
						a.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
						if (f(st, 4) > 0)
							a.m_20254_(100);
						level.m_7967_(a);
						shot.add(a);
					}
				}
				case "pierce" -> {
					for (Arrow a : shot) {
						// The int is narrowed to byte, so values above 127 wrap.
						a.m_36767_((byte) (int) f(st, 1));
						a.m_36762_(true);
					}
				}
				case "cheff" -> {
				} // channel-only; ignored in casts
				case "summon" -> {
					// An unknown type id leaves et null and nothing spawns; entities that are not
					// a Mob are created but never added to the level.
					EntityType<?> et = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(st[1]));
					int n = (int) f(st, 2);
					for (int i = 0; et != null && i < n; i++) {
						Entity e = et.m_20615_(level);
						if (e instanceof Mob m) {
							// Each summon lands at a random offset scaled by 1.5 around the caster
							// on x and z.
							m.m_7678_(p.m_20185_() + p.m_217043_().m_188583_() * 1.5, p.m_20186_(),
									p.m_20189_() + p.m_217043_().m_188583_() * 1.5, p.m_146908_(), 0);
							if (m instanceof TamableAnimal ta)
								ta.m_21828_(p);
							if (m instanceof IronGolem g)
								g.m_28887_(true);
							m.m_6593_(Component.m_237113_("Bound " + et.m_20676_().getString()));
							Abilities.markSummon(p, m, Math.round(f(st, 3) * s));
							level.m_7967_(m);
							level.m_8767_(ParticleTypes.f_123746_, m.m_20185_(), m.m_20186_() + 0.5, m.m_20189_(), 15, 0.3, 0.5,
									0.3, 0.02);
						}
					}
				}
				case "heal" -> {
					// Field 1 is the ally radius and field 2 the heal, scaled by s.
					for (LivingEntity a : Abilities.allies(p, f(st, 1)))
						a.m_5634_(f(st, 2) * s);
				}
				case "heal_summons" -> {
					// Summons are searched within a fixed 24.
					for (LivingEntity m : Abilities.summons(p, 24))
						m.m_5634_(f(st, 1) * s);
				}
				case "channel" -> {
					// Start a channel that tick() replays until channel_end.
					CompoundTag tmp0 = Abilities.tmp(p);
					tmp0.m_128359_("channel", "recipe:" + id);
					// Length is field 1 times ultScale for ultimates only, not power; 100 with a
					// scale of 1.5 ends 150 later.
					tmp0.m_128356_("channel_end", p.m_9236_().m_46467_() + Math.round(f(st, 1) * (ult ? Abilities.ultScale(ultLevel) : 1)));
				}
				case "flag" -> Abilities.until(p, st[1], Math.round(f(st, 2) * s));
				case "sound" -> {
					SoundEvent se = ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation(st[1]));
					if (se != null)
						p.m_9236_().m_5594_(null, p.m_20183_(), se, SoundSource.PLAYERS, f(st, 2),
								f(st, 3));
				}
				// Field 1 is added unscaled.
				case "mana" -> RaceData.addMana(p, f(st, 1));
				case "hurtself" -> {
					// Aborts with "Too weak." when the compared value is at most field 1 plus 1; a
					// cost of 4 needs more than 5.
					if (p.m_21223_() <= f(st, 1) + 1) {
						p.m_5661_(Component.m_237113_("\u00A7cToo weak."), true);
						return false;
					}
					p.m_6469_(p.m_269291_().m_269425_(), f(st, 1));
				}
				case "cleanse" -> {
					// Effects are copied first so removal happens while iterating a separate list.
					for (MobEffectInstance me : new ArrayList<>(p.m_21220_()))
						if (me.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
							p.m_21195_(me.m_19544_());
					p.m_20095_();
				}
				// Points are radius times 12 plus 8, so radius 2 gives 32.
				case "ring" -> Abilities.ring(p, particle(st[1]), f(st, 2), (int) (f(st, 2) * 12) + 8);
				case "drop_aggro" -> {
					// Only mobs currently targeting the caster lose their target; taunt below
					// instead retargets every enemy in range.
					for (Mob mob : p.m_9236_().m_6443_(Mob.class, p.m_20191_().m_82400_(f(st, 1)),
							x -> x.m_5448_() == p))
						mob.m_6710_(null);
				}
				case "taunt" -> {
					for (Mob mob : p.m_9236_().m_6443_(Mob.class, p.m_20191_().m_82400_(f(st, 1)),
							x -> Abilities.isEnemy(p, x)))
						mob.m_6710_(p);
				}
				case "glow_enemies" -> {
					for (LivingEntity tk : Abilities.enemies(p, f(st, 1)))
						Abilities.eff(tk, MobEffects.f_19619_, Math.round(f(st, 2) * s), 0);
				}
				case "barrage" -> {
					// The aim point is taken at a fixed 40 and stored for the dragonfire_barrage
					// channel, whose length is field 1, ult-scaled only.
					HitResult hr = p.m_19907_(40, 1, false);
					CompoundTag tmp = Abilities.tmp(p);
					tmp.m_128347_("barrage_x", hr.m_82450_().f_82479_);
					tmp.m_128347_("barrage_y", hr.m_82450_().f_82480_);
					tmp.m_128347_("barrage_z", hr.m_82450_().f_82481_);
					Abilities.startChannel(p, "dragonfire_barrage", Math.round(f(st, 1) * (ult ? Abilities.ultScale(ultLevel) : 1)));
				}
				case "leap" -> {
					Vec3 fv = p.m_20154_().m_82542_(1, 0, 1).m_82541_();
					Abilities.push(p, new Vec3(fv.f_82479_ * f(st, 1), f(st, 2), fv.f_82481_ * f(st, 1)));
					Abilities.until(p, "leap", 60);
				}
				// Only counts damage from earlier steps: 7.2 total at 0.25 heals 1.8.
				case "lifesteal_hit" -> p.m_5634_(lastDamage * f(st, 1));
				// Unknown types, including chheal, are ignored in casts.
				default -> {
				}
			}
		}
		return true;
	}

	/** Replays a recipe's channel step every interval ticks. */
	static void tick(ServerPlayer p, String id, long t) {
		// Ids never compiled have no steps and do nothing.
		List<String[]> steps = STEPS.get(id);
		if (steps == null)
			return;
		String[] ch = null;
		// If several channel steps exist, the last one wins.
		for (String[] s : steps)
			if (s[0].equals("channel"))
				ch = s;
		// Field 2 is the interval, clamped to at least 1; with 20 the pulse fires only when t is a
		// multiple of 20.
		if (ch == null || t % Math.max(1, (int) f(ch, 2)) != 0)
			return;
		CompoundTag pd = RaceData.get(p);
		// Unlike run, power comes from stored data and ultScale applies even to non-ultimate
		// recipes.
		float s = Skills.abilityPower(pd) * Abilities.ultScale(Skills.ultLevel(pd));
		float r = f(ch, 3), dmg = f(ch, 4);
		List<LivingEntity> hit = Abilities.enemies(p, r);
		for (LivingEntity en : hit) {
			// Zeroed on every enemy in range, even when dmg is 0.
			en.f_19802_ = 0;
			if (dmg > 0)
				Abilities.hurt(p, en, dmg * s);
		}
		for (String[] st : steps) {
			// cheff values are used unscaled, unlike eff in run.
			if (st[0].equals("cheff"))
				for (LivingEntity en : hit)
					Abilities.eff(en, effect(st[1]), (int) f(st, 2), (int) f(st, 3));
			if (st[0].equals("chheal"))
				for (LivingEntity a : Abilities.allies(p, r))
					a.m_5634_(f(st, 1) * s);
			if (st[0].equals("pull"))
				for (LivingEntity en : hit) {
					// Pulls toward the caster at 0.4 of field 1 with no vertical part; push steps
					// are not replayed here.
					Vec3 d = p.m_20182_().m_82546_(en.m_20182_()).m_82542_(1, 0, 1).m_82541_()
							.m_82490_(f(st, 1) * 0.4);
					en.m_20256_(en.m_20184_().m_82520_(d.f_82479_, 0, d.f_82481_));
					en.f_19864_ = true;
				}
		}
		// The ring particle is field 5 of the channel step, with radius times 6 points.
		Abilities.ring(p, particle(ch[5]), r * 0.8, (int) (r * 6));
	}
}
