/*
 * Runs a five-ability radial staff: cast maps the chosen option index to an ability, and the
 * screech and echo step are built here while the other three are handed to EchoGreatswordWeapon,
 * SculkBarrage and AstralWardens. Two abilities leave work for later ticks: the screech records
 * feared mobs in FEARS and the echo step queues a delayed blast in ECHOES. The static tick handler
 * drains both lists at the end of each server tick. Both lists are static, so they are shared by
 * every player and every level.
 */
package net.mcreator.spiderstitanfall.echo;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class EchoStaffWeapon implements RadialWeapon {

	/**
	 * Each entry's list position is the optionIndex that cast switches on, so reordering entries
	 * changes which ability a slot fires.
	 */
	private static final List<RadialOption> OPTIONS = List.of(
			new RadialOption("Sonic Charge", "A Warden sonic boom: 25 blocks, pierces walls and armour", 0xFF39E0E0, 100, "echo_sonic_charge"),
			new RadialOption("Screech of Echoes", "Shriek: undead take heavy damage and flee; other enemies are blinded, slowed and blasted back; you gain Speed & Resistance", 0xFF7FD8FF, 600, "echo_screech"),
			new RadialOption("Echo Step", "Blink up to 12 blocks; your echo detonates where you stood", 0xFF5FC8E0, 160, "echo_step"),
			new RadialOption("Sculk Barrage", "Fire 6 homing sonic bolts at enemies in front of you (armour-piercing)", 0xFF3FD0E8, 240, "echo_barrage"),
			new RadialOption("Astral Wardens", "Two Astral Wardens rise from the deep and fight for you for 30s", 0xFFB08CFF, 2400, "echo_astral_wardens"));

	@Override
	public List<RadialOption> options() {
		return OPTIONS;
	}

	@Override
	public int cast(ServerPlayer player, ItemStack stack, int optionIndex) {
		ServerLevel level = player.m_284548_();
		// Indexes 0 to 3 map to the first four options, and every other index, 4 included, falls
		// to the summon, which yields 10 when it reports success and -1 otherwise.
		return switch (optionIndex) {
			case 0 -> {
				EchoGreatswordWeapon.sonicCharge(level, player);
				yield 2;
			}
			case 1 -> {
				screech(level, player);
				yield 3;
			}
			case 2 -> {
				echoStep(level, player);
				yield 2;
			}
			case 3 -> {
				SculkBarrage.cast(player);
				yield 2;
			}
			default -> AstralWardens.summon(level, player) ? 10 : -1;
		};
	}

	// ---------------- Screech of Echoes ----------------

	private static final List<Fear> FEARS = new ArrayList<>();
	/**
	 * Holds one entry per feared mob. The tick handler drops it once game time passes until.
	 */
	private record Fear(PathfinderMob mob, ServerPlayer source, long until) {
	}

	public static final double SCREECH_RADIUS = 20.0;
	public static final int SCREECH_FEAR_TICKS = 200;
	public static final float SCREECH_DAMAGE = 12.0f;

	/**
	 * Makes two passes over a box of the scaled radius. The first pass hits non-undead hostiles
	 * and players within a true sphere. The second hits every undead Mob in the box, with no
	 * distance check, and registers the pathfinding ones for fear.
	 */
	private static void screech(ServerLevel level, ServerPlayer player) {
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215750_, SoundSource.PLAYERS, 3.0f, 0.8f);
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215769_, SoundSource.PLAYERS, 1.2f, 1.3f);
		// Draws five flat rings at 1.6 times the ring number, with 24 points per ring step: ring 5
		// sits 8 blocks out with 120 points, 360 particles in all.
		for (int ring = 1; ring <= 5; ring++) {
			double r = ring * 1.6;
			int pts = 24 * ring;
			for (int i = 0; i < pts; i++) {
				double a = 2 * Math.PI * i / pts;
				level.m_8767_(ParticleTypes.f_235898_, player.m_20185_() + Math.cos(a) * r, player.m_20186_() + 0.3, player.m_20189_() + Math.sin(a) * r, 1, 0, 0.05, 0, 0.01);
			}
		}
		level.m_8767_(ParticleTypes.f_235898_, player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(), 30, 0.5, 0.5, 0.5, 0.05);

		// Radius and damage scale with the caster's rune multipliers. For example, a range
		// multiplier of 1.5 gives a 30-block screech, while the visual sent to clients is capped
		// at 12.
		double radius = SCREECH_RADIUS * TitanRunes.rangeMult(player);
		float power = (float) TitanRunes.powerMult(player);
		SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_CHUNK.with(() -> level.m_46745_(player.m_20183_())),
				new GroveVisualMessage(player.m_20185_(), player.m_20186_(), player.m_20189_(), (float) Math.min(radius, 12.0), 40, 1));

		// every living hostile / player: damaged, debuffed and blasted back
		for (LivingEntity e : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(radius),
				l -> l != player && l.m_6084_() && !(l instanceof Warden) && l.m_6336_() != MobType.f_21641_
						&& (l instanceof Enemy || l instanceof Player) && l.m_20270_(player) <= radius)) {
			// These targets take 6 times the power multiplier, half of what undead take in the
			// second pass.
			e.m_6469_(level.m_269111_().m_269285_(player), 6.0f * power);
			e.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
			e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
			e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0));
			Vec3 push = e.m_20182_().m_82546_(player.m_20182_()).m_82541_();
			e.m_5997_(push.f_82479_ * 1.4, 0.35, push.f_82481_ * 1.4);
			e.f_19864_ = true;
		}
		player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
		player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 0));

		// every undead: heavy damage, weakened, and feared
		long until = level.m_46467_() + SCREECH_FEAR_TICKS;
		for (Mob m : level.m_6443_(Mob.class, player.m_20191_().m_82400_(radius),
				l -> l.m_6084_() && l.m_6336_() == MobType.f_21641_)) {
			m.m_6710_(null);
			m.m_6469_(level.m_269111_().m_269285_(player), SCREECH_DAMAGE * power);
			m.m_7292_(new MobEffectInstance(MobEffects.f_19613_, SCREECH_FEAR_TICKS, 1));
			m.m_7292_(new MobEffectInstance(MobEffects.f_19596_, SCREECH_FEAR_TICKS, 0));
			level.m_8767_(ParticleTypes.f_235898_, m.m_20185_(), m.m_20188_(), m.m_20189_(), 6, 0.3, 0.3, 0.3, 0.02);
			// Only pathfinding mobs get a fear entry; other undead still take the damage and
			// effects. Any earlier entry for the same mob is removed first, so a repeat screech
			// resets its window and source instead of adding a duplicate.
			if (m instanceof PathfinderMob pm) {
				FEARS.removeIf(f -> f.mob() == pm);
				FEARS.add(new Fear(pm, player, until));
			}
		}
	}

	/**
	 * Sends the mob 12 blocks straight away from the caster at speed 1.5. For example, a mob at x
	 * 5 with the caster at x 0 heads for x 17. When the two are within 0.1 blocks (squared length
	 * under 0.01), +X is used in place of a near-zero direction.
	 */
	private static void updateFear(ServerLevel level, Fear f) {
		PathfinderMob m = f.mob();
		m.m_6710_(null);
		m.m_6703_(null);
		Vec3 away = m.m_20182_().m_82546_(f.source().m_20182_());
		if (away.m_82556_() < 0.01) {
			away = new Vec3(1, 0, 0);
		}
		Vec3 dest = m.m_20182_().m_82549_(away.m_82541_().m_82490_(12.0));
		m.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, 1.5);
	}

	// ---------------- Echo Step ----------------

	private static final List<Echo> ECHOES = new ArrayList<>();
	private record Echo(ServerLevel level, ServerPlayer owner, Vec3 pos, long detonateAt) {
	}

	public static final double STEP_RANGE = 12.0;
	public static final float ECHO_DAMAGE = 7.0f;

	/**
	 * Casts a block ray from the eyes, up to 12 blocks times the range multiplier. The landing
	 * point is pulled back 0.8 blocks along the look vector, so a wall hit leaves the player in
	 * front of the wall.
	 */
	private static void echoStep(ServerLevel level, ServerPlayer player) {
		Vec3 from = player.m_20182_();
		Vec3 eye = player.m_146892_();
		Vec3 look = player.m_20154_();

		BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(STEP_RANGE * TitanRunes.rangeMult(player))),
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
		Vec3 target = hit.m_82450_().m_82546_(look.m_82490_(0.8));
		// put the feet below the target point, stepping up while obstructed
		Vec3 feet = new Vec3(target.f_82479_, target.f_82480_ - player.m_20192_() + 0.2, target.f_82481_);
		// Tests the feet position and up to three one-block raises. If all four collide, the
		// player stays put, but the echo is still queued at the start.
		int i = 0;
		while (i < 3 && !level.m_45756_(player, player.m_20191_().m_82383_(feet.m_82546_(player.m_20182_())))) {
			feet = feet.m_82520_(0, 1, 0);
			i++;
		}
		if (!level.m_45756_(player, player.m_20191_().m_82383_(feet.m_82546_(player.m_20182_())))) {
			feet = from;
		}

		// sculk path draw
		for (double d = 0; d < 1; d += 0.05) {
			Vec3 p = from.m_82549_(feet.m_82546_(from).m_82490_(d)).m_82520_(0, 1, 0);
			level.m_8767_(ParticleTypes.f_235900_, p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.2, 0.4, 0.2, 0);
		}

		player.m_6021_(feet.f_82479_, feet.f_82480_, feet.f_82481_);
		player.f_19789_ = 0;
		level.m_6263_(null, from.f_82479_, from.f_82480_, from.f_82481_, SoundEvents.f_144212_, SoundSource.PLAYERS, 1.5f, 1.0f);
		level.m_6263_(null, feet.f_82479_, feet.f_82480_, feet.f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 0.6f, 0.6f);

		// the echo detonates after a second
		ECHOES.add(new Echo(level, player, from, level.m_46467_() + 20));
	}

	/**
	 * Hits every living entity in a cube 3 blocks out, hostile or not, except the owner and
	 * Wardens. Damage is 7 times the owner's power multiplier as read at detonation, and each
	 * target is knocked outward 0.8 per horizontal component with a 0.4 lift.
	 */
	private static void detonate(Echo e) {
		ServerLevel level = e.level();
		Vec3 p = e.pos();
		level.m_8767_(ParticleTypes.f_235902_, p.f_82479_, p.f_82480_ + 1, p.f_82481_, 1, 0, 0, 0, 0);
		level.m_8767_(ParticleTypes.f_235898_, p.f_82479_, p.f_82480_ + 1, p.f_82481_, 25, 1.2, 0.6, 1.2, 0.05);
		level.m_6263_(null, p.f_82479_, p.f_82480_, p.f_82481_, SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0f, 1.6f);
		for (LivingEntity t : level.m_6443_(LivingEntity.class, new AABB(p, p).m_82400_(3.0),
				l -> l.m_6084_() && l != e.owner() && !(l instanceof Warden))) {
			t.m_6469_(level.m_269111_().m_269285_(e.owner()), (float) (ECHO_DAMAGE * TitanRunes.powerMult(e.owner())));
			Vec3 push = t.m_20182_().m_82546_(p).m_82541_();
			t.m_5997_(push.f_82479_ * 0.8, 0.4, push.f_82481_ * 0.8);
			t.f_19864_ = true;
		}
	}

	// ---------------- tick ----------------

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		if (!FEARS.isEmpty()) {
			FEARS.removeIf(f -> {
				// Each fear reads its mob's own level clock. An entry is dropped when the mob dies
				// or its window passes, and otherwise its flee path is re-aimed only when game
				// time is a multiple of 10.
				ServerLevel level = (ServerLevel) f.mob().m_9236_();
				if (!f.mob().m_6084_() || level.m_46467_() > f.until()) {
					return true;
				}
				if (level.m_46467_() % 10 == 0) {
					updateFear(level, f);
				}
				return false;
			});
		}
		if (!ECHOES.isEmpty()) {
			ECHOES.removeIf(e -> {
				// An echo fires on the first tick at or after detonateAt, 20 ticks after the step,
				// and is removed in the same pass. Until then it shows a marker particle every
				// tick.
				if (e.level().m_46467_() >= e.detonateAt()) {
					detonate(e);
					return true;
				}
				e.level().m_8767_(ParticleTypes.f_235900_, e.pos().f_82479_, e.pos().f_82480_ + 1, e.pos().f_82481_, 2, 0.3, 0.6, 0.3, 0);
				return false;
			});
		}
	}
}
