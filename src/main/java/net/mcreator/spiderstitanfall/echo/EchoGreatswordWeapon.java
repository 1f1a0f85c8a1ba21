/*
 * Backs the greatsword's radial menu: OPTIONS supplies the four wheel entries and cast dispatches
 * by slot index. Slot 1 fires an instant sonic line attack. Slot 2 queues an Impale that
 * onServerTick advances until its spikes are gone, and slot 3 hands off to EchoChargeDash.start.
 * Bone Impale erupts rings of block Display spikes at fixed radii, damages each entity at most
 * once, and animates spikes by rewriting their display NBT.
 */
package net.mcreator.spiderstitanfall.echo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The Echo Greatsword radial menu: three warrior abilities. This class supplies their data
 * (labels, descriptions, per-ability cooldowns) and casts them.
 */
@Mod.EventBusSubscriber
public class EchoGreatswordWeapon implements RadialWeapon {

	/**
	 * List index equals the cast slot; the fourth argument (0, 100, 300, 400) is each ability's
	 * cooldown and the hex value is an ARGB colour.
	 */
	private static final List<RadialOption> OPTIONS = List.of(
			new RadialOption("None", "No ability: right-click does nothing", 0xFF6A8A90, 0, "echo_none"),
			new RadialOption("Sonic Charge", "A Warden sonic boom: 25 blocks, pierces walls and armour", 0xFF39E0E0, 100, "echo_sonic_charge"),
			new RadialOption("Bone Impale", "Drive the blade into the ground; bone spikes erupt and impale everything around you", 0xFFEDE6CF, 300, "echo_bone_impale"),
			new RadialOption("Titan's Charge", "Charge 5s, then dash 7 blocks: stuns 3s, and may execute targets at 25% health or less", 0xFF7FFFFF, 400, "echo_titans_charge")
	);

	@Override
	public List<RadialOption> options() {
		return OPTIONS;
	}

	@Override
	public int defaultSlot() {
		// Slot 1, Sonic Charge, is preselected.
		return 1;
	}

	// Ability 0 = None (right-click does nothing), 1 = Sonic Charge, 2 = Bone Impale,
	// 3 = Titan's Charge (wheel slot 3).

	@Override
	public int cast(ServerPlayer player, ItemStack stack, int slot) {
		// Slot 0 and any unknown slot fall through to -1; each cast ability returns its own
		// positive code, and Titan's Charge returns -1 if a charge is already running.
		ServerLevel level = player.m_284548_();
		switch (slot) {
			case 1 -> {
				sonicCharge(level, player);
				return 2;
			}
			case 2 -> {
				// The Impale is only registered here; its first ring erupts when onServerTick runs
				// at the end of the tick.
				IMPALES.add(new Impale(level, player));
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_215778_, SoundSource.PLAYERS, 1.5f, 0.6f);
				level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220855_.m_49966_()),
						player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(), 60, 1.2, 0.1, 1.2, 0.2);
				return 4;
			}
			case 3 -> {
				return EchoChargeDash.start(player) ? 3 : -1;
			}
		}
		return -1;
	}

	// ── Ability 1: Sonic Charge ────────────────────────────────────────────────────────────────
	// A Warden-style sonic boom; range/power scale with the equipped runes.

	public static final double SONIC_RANGE = 25;
	public static final float SONIC_DAMAGE = 12;

	public static void sonicCharge(ServerLevel level, ServerPlayer player) {
		// Starts 0.3 below eye height and follows the full look vector, pitch included.
		Vec3 start = player.m_146892_().m_82492_(0, 0.3, 0);
		Vec3 dir = player.m_20154_().m_82541_();
		// Rune multipliers scale both values; at 1.0 the line is 25 blocks long and deals 12
		// damage.
		double range = SONIC_RANGE * TitanRunes.rangeMult(player);
		float damage = (float) (SONIC_DAMAGE * TitanRunes.powerMult(player));
		Vec3 end = start.m_82549_(dir.m_82490_(range));
		// One particle per whole block from 1 to range, so 25 particles at base range.
		for (double d = 1; d <= range; d++) {
			Vec3 p = start.m_82549_(dir.m_82490_(d));
			level.m_8767_(ParticleTypes.f_235902_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0);
		}
		Set<Integer> hit = new HashSet<>();
		// The broad query box spans the segment's corners plus 1.5 and skips Wardens, dead
		// entities and the caster; the precise test follows.
		for (LivingEntity e : level.m_6443_(LivingEntity.class, new AABB(start, end).m_82400_(1.5),
				e -> e.m_6084_() && e != player && !(e instanceof Warden))) {
			if (hit.contains(e.m_19879_()))
				continue;
			AABB box = e.m_20191_().m_82400_(0.6);
			// An entity is hit if the start point lies in its box grown by 0.6 or the start–end
			// segment crosses that box; no block test is made, so walls don't stop the boom.
			if (box.m_82390_(start) || box.m_82371_(start, end).isPresent()) {
				hit.add(e.m_19879_());
				e.m_6469_(level.m_269111_().m_269285_(player), damage);
				// Push scales with 1 minus knockback resistance: at 0 it is 2 horizontally along
				// dir and 0.4 up, at 0.5 it is halved, at 1 there is none.
				double kb = 1.0 - e.m_21133_(Attributes.f_22278_);
				e.m_5997_(dir.f_82479_ * 2.0 * kb, 0.4 * kb, dir.f_82481_ * 2.0 * kb);
				e.f_19864_ = true;
			}
		}
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.0f, 1.4f);
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 2.0f, 1.0f);
	}

	// ── Ability 2: Bone Impale ─────────────────────────────────────────────────────────────────
	// Spreads rings of spikes out from the player using block Display entities. Timed display
	// interpolation makes each spike rise out of the ground, hold, then sink back in and despawn.

	/** Ring radii (distance from the player) — also the spike count and damage reach of each ring. */
	private static final double[] RINGS = {1.5, 3.0, 4.5, 6.0};
	/**
	 * Rings erupt at ticks 0, 3, 6 and 9 of an Impale; round(radius × 3.2) gives 5, 10, 14 and 19
	 * spikes.
	 */
	private static final int RING_DELAY = 3;     // ticks between rings
	/**
	 * A spike rises at age 2 over 3 ticks, starts sinking at age 44 over 6 ticks, and is discarded
	 * at age 50.
	 */
	private static final int SPIKE_LIFE = 50;    // ticks until a spike despawns

	/**
	 * Active impales, advanced and removed by onServerTick.
	 */
	private static final List<Impale> IMPALES = new ArrayList<>();

	/**
	 * Builds a 0.28-wide column h blocks tall with identity rotations, shifted -0.14 on x and z to
	 * centre it on the anchor and moved by yOffset; the interpolation keys make the display
	 * animate to this transformation over that many ticks.
	 */
	private static CompoundTag spikeTag(float h, float yOffset, int interpolation) {
		CompoundTag t = new CompoundTag();
		t.m_128365_("block_state", NbtUtils.m_129202_(Blocks.f_50453_.m_49966_()));
		CompoundTag tr = new CompoundTag();
		tr.m_128365_("left_rotation", floats(0, 0, 0, 1));
		tr.m_128365_("right_rotation", floats(0, 0, 0, 1));
		tr.m_128365_("translation", floats(-0.14f, yOffset, -0.14f));
		tr.m_128365_("scale", floats(0.28f, h, 0.28f));
		t.m_128365_("transformation", tr);
		t.m_128405_("interpolation_duration", interpolation);
		t.m_128405_("start_interpolation", 0);
		return t;
	}

	/**
	 * Packs the values into a float ListTag, the form the transformation tag uses for vectors and
	 * quaternions.
	 */
	private static ListTag floats(float... v) {
		ListTag l = new ListTag();
		for (float f : v)
			l.add(FloatTag.m_128566_(f));
		return l;
	}

	private static class Spike {
		final Display.BlockDisplay display;
		final float height;
		int age = 0;

		Spike(Display.BlockDisplay display, float height) {
			this.display = display;
			this.height = height;
		}
	}

	/**
	 * center is fixed at cast time, so spikes and ring damage stay where the player stood; hit
	 * holds entity ids so each entity is damaged by at most one ring per cast.
	 */
	private static class Impale {
		final ServerLevel level;
		final ServerPlayer owner;
		final Vec3 center;
		final RandomSource rnd = RandomSource.m_216327_();
		final Set<Integer> hit = new HashSet<>();
		final List<Spike> spikes = new ArrayList<>();
		int tick = 0;

		Impale(ServerLevel level, ServerPlayer owner) {
			this.level = level;
			this.owner = owner;
			this.center = owner.m_20182_();
		}

		/** @return false once all rings have erupted and all spikes have despawned. */
		boolean update() {
			// tick / RING_DELAY selects the ring; the inner edge is the previous ring's radius, or
			// 0 for the first.
			if (tick % RING_DELAY == 0 && tick / RING_DELAY < RINGS.length) {
				erupt(RINGS[tick / RING_DELAY], tick / RING_DELAY == 0 ? 0 : RINGS[tick / RING_DELAY - 1]);
			}
			Iterator<Spike> it = spikes.iterator();
			while (it.hasNext()) {
				Spike s = it.next();
				// Spikes spawned earlier in this same update are aged in this pass, so they reach
				// age 1 immediately.
				s.age++;
				if (s.age == 2)
					setSpike(s.display, s.height, 0, 3); // rise out of the ground
				else if (s.age == SPIKE_LIFE - 6)
					setSpike(s.display, s.height, -s.height - 0.2f, 6); // sink back down
				else if (s.age >= SPIKE_LIFE) {
					s.display.m_146870_();
					it.remove();
				}
			}
			tick++;
			// Stays alive while spikes remain or rings are pending; the last ring erupts at tick
			// 9, so an impale lasts about 59 ticks.
			return !spikes.isEmpty() || tick / RING_DELAY < RINGS.length;
		}

		void erupt(double radius, double inner) {
			int count = (int) Math.round(radius * 3.2);
			for (int i = 0; i < count; i++) {
				// Even spacing plus up to 0.3 rad of angular jitter; the next line jitters radius
				// by ±0.4.
				double a = Math.PI * 2 * i / count + rnd.m_188500_() * 0.3;
				double r = radius + (rnd.m_188500_() - 0.5) * 0.8;
				double x = center.f_82479_ + Math.cos(a) * r;
				double z = center.f_82481_ + Math.sin(a) * r;
				Double ground = groundY(x, z);
				// No floor within the scan means no spike at that spot.
				if (ground == null)
					continue;
				// Height is 1.2 plus a random share of 0.6 + 0.15 × radius, up to 2.025 on the 1.5
				// ring and 2.7 on the 6.0 ring.
				float h = 1.2f + rnd.m_188501_() * (0.6f + (float) (radius * 0.15));
				Display.BlockDisplay d = EntityType.f_268573_.m_20615_(level);
				if (d == null)
					continue;
				// Start fully submerged (the translation moves the model below the entity anchor);
				// the animation pass raises it above the ground.
				d.m_20258_(spikeTag(h, -h - 0.2f, 0));
				// Random yaw turns each spike's square section a different way.
				d.m_7678_(x, ground, z, rnd.m_188501_() * 360.0f, 0);
				level.m_7967_(d);
				spikes.add(new Spike(d, h));
				level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50453_.m_49966_()),
						x, ground + 0.2, z, 8, 0.2, 0.2, 0.2, 0.1);
			}
			level.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_11708_, SoundSource.PLAYERS, 1.4f, 0.6f + (float) radius * 0.08f);
			level.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_12381_, SoundSource.PLAYERS, 0.5f, 0.5f);
			// The box reaches ±3 vertically; the precise test below uses horizontal distance only.
			AABB box = new AABB(center, center).m_82377_(radius + 0.6, 3, radius + 0.6);
			for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
					e -> e.m_6084_() && e != owner && !(e instanceof Warden) && !hit.contains(e.m_19879_()))) {
				double dist = Math.hypot(e.m_20185_() - center.f_82479_, e.m_20189_() - center.f_82481_);
				// Band (inner − 0.6, radius + 0.6]: for the 3.0 ring after 1.5 that is 0.9 to 3.6,
				// so bands overlap and the hit set prevents double hits.
				if (dist <= radius + 0.6 && dist > inner - 0.6) {
					hit.add(e.m_19879_());
					// 9 damage credited to the caster, then horizontal motion cut to 20%, upward
					// velocity set to 0.65, and 60 ticks of slowness.
					e.m_6469_(level.m_269111_().m_269075_(owner), 9);
					e.m_20334_(e.m_20184_().f_82479_ * 0.2, 0.65, e.m_20184_().f_82481_ * 0.2);
					e.f_19864_ = true;
					e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
					level.m_8767_(ParticleTypes.f_123798_, e.m_20185_(), e.m_20186_() + 1.0, e.m_20189_(), 6, 0.3, 0.3, 0.3, 0.1);
				}
			}
		}

		/** Highest ground at (x, z) within a few blocks of the impale centre, or null if there is no floor there. */
		Double groundY(double x, double z) {
			// Scans six blocks from center y+2 down to y−3 and returns the first position whose
			// block fails m_60804_ while the block under it passes; a player on flat ground at y
			// 64 gives 64.
			BlockPos.MutableBlockPos pos = BlockPos.m_274561_(x, center.f_82480_ + 2, z).m_122032_();
			for (int i = 0; i < 6; i++) {
				BlockState below = level.m_8055_(pos.m_7495_());
				if (!level.m_8055_(pos).m_60804_(level, pos)
						&& below.m_60804_(level, pos.m_7495_()))
					return (double) pos.m_123342_();
				pos.m_122184_(0, -1, 0);
			}
			return null;
		}

		void setSpike(Display.BlockDisplay d, float h, float yOffset, int duration) {
			CompoundTag t = new CompoundTag();
			// Reading the full saved data first lets the reload carry position and other fields
			// along with the replaced transformation and interpolation keys.
			d.m_20240_(t);
			// Overlay the new spike properties onto the saved entity data.
			CompoundTag spike = spikeTag(h, yOffset, duration);
			for (String k : spike.m_128431_())
				t.m_128365_(k, spike.m_128423_(k));
			d.m_20258_(t);
		}
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && !IMPALES.isEmpty()) {
			// An impale is dropped on the tick update returns false, which is the tick its last
			// spike is discarded.
			IMPALES.removeIf(i -> !i.update());
		}
	}
}
