/*
 * Runs the druid staff's five radial abilities: cast picks one by slot index and either applies it
 * at once (area heal, mend) or adds an object to one of three static lists shared by every player
 * and level. onServerTick drains those lists once per server tick, growing vines, ticking beams
 * and counting down groves, and drops each entry when it reports that it has finished. Slot
 * indices follow the order of OPTIONS, so reordering that list changes which ability each slot
 * casts.
 */
package net.mcreator.spiderstitanfall.druid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector3f;

/**
 * Druid staff radial weapon: area heal, a piercing vine, self-mending, a
 * sanctuary grove and a channeled healing beam. All server-side.
 */
@Mod.EventBusSubscriber
public class DruidStaffWeapon implements RadialWeapon {

	/**
	 * Index order here is the slot number cast switches on: 0 Area Heal, 1 Piercing Vine, 2 Mend,
	 * 3 Verdant Sanctuary, 4 Healing Beam.
	 */
	private static final List<RadialOption> OPTIONS = List.of(
			new RadialOption("Area Heal", "Heals all players within 5 blocks for 5 HP", 0xFF55FF77, 200,
					"druid_area_heal"),
			new RadialOption("Piercing Vine", "A thorned vine lashes 20 blocks, piercing walls and every enemy in its path",
			0xFFFF77CC, 30, "druid_flower_beam"),
			new RadialOption("Mend", "Heals yourself for 10 HP and grants 3s of Saturation", 0xFFFFDD55, 100, "druid_mend"),
			new RadialOption("Verdant Sanctuary", "Grows a healing grove: heals & cleanses allies, roots enemies", 0xFF33DDAA,
			600, "druid_verdant_sanctuary"),
			new RadialOption("Healing Beam", "Channel a 20-block beam: heals the living, burns the undead like Instant Health",
			0xFF88FFBB, 160, "druid_healing_beam"));

	private static final double VINE_RANGE = 20.0;
	private static final double VINE_SPEED = 2.5;
	private static final float VINE_DAMAGE = 5.0F;

	@Override
	public List<RadialOption> options() {
		return OPTIONS;
	}

	@Override
	public int defaultSlot() {
		return 1; // Piercing Vine
	}

	@Override
	public int cast(ServerPlayer player, ItemStack stack, int slot) {
		// Power and range multipliers are read from the staff stack once per cast; for example a
		// power of 1.5 makes the area heal restore 7.5 HP.
		ServerLevel level = player.m_284548_();
		double power = TitanRunes.powerMult(stack);
		double range = TitanRunes.rangeMult(stack);
		switch (slot) {
			case 0 -> {
				// Area heal for players and followers within 5 blocks, with a particle ring.
				for (LivingEntity p : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(5.0),
						e -> e.m_6084_() && e.m_20270_(player) <= 5 && (e instanceof Player || Abilities.isFollower(e)))) {
					// The box is inflated by 5 and then filtered by distance at most 5, so only a
					// sphere is affected rather than the box corners; the caster passes the filter
					// at distance 0 and heals as well.
					p.m_5634_((float) (5.0 * power));
					level.m_8767_(ParticleTypes.f_123750_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 6, 0.4, 0.5, 0.4, 0.05);
				}
				ring(level, player.m_20182_(), 5.0, ParticleTypes.f_123748_, 48);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_276532_, SoundSource.PLAYERS, 1, 1.2f);
				return 3;
			}
			case 1 -> {
				// Piercing vine, launched from just below eye height.
				Vec3 from = new Vec3(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
				// The look vector is normalized so that vine lengths are in blocks; with a range
				// multiplier of 1.5 the vine reaches 30 blocks, growing 2.5 per tick over 12
				// ticks.
				VINES.add(new Vine(level, player, from, player.m_20154_().m_82541_(),
						20.0 * range, 5f * (float) power));
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_12457_, SoundSource.PLAYERS, 1, 0.7f);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_144086_, SoundSource.PLAYERS, 1.2f, 0.8f);
				return 1;
			}
			case 2 -> {
				// Self mend.
				player.m_5634_((float) (10.0 * power));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, 0));
				level.m_8767_(ParticleTypes.f_123750_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 5, 0.4, 0.5, 0.4, 0.05);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1, 1);
				return 2;
			}
			case 4 -> {
				// Channel a healing beam.
				BEAMS.removeIf(b -> b.owner == player); // one beam at a time
				BEAMS.add(new HealBeam(player));
				SpidersTitanfallMod.PACKET_HANDLER.send(
						PacketDistributor.TRACKING_ENTITY_AND_SELF
								.with(() -> player),
						new GroveVisualMessage(
								player.m_20185_(), player.m_20186_(), player.m_20189_(),
								(float) (HEAL_BEAM_RANGE * TitanRunes.rangeMult(player)),
								HEAL_BEAM_TICKS,
								4 + (player.m_19879_() + 1) * 16));
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_11739_,
						SoundSource.PLAYERS, 0.8f, 1.8f);
				return 3;
			}
			// Slot 3 lands here, and so does any slot outside 0 to 4.
			default -> {
				// Sanctuary grove lasting 160 ticks.
				int duration = 160;
				// The grove heals a flat 2 HP per pulse and ignores the power and range
				// multipliers.
				GROVES.add(new Grove(level, player.m_20182_(), duration));
				SpidersTitanfallMod.PACKET_HANDLER.send(
						PacketDistributor.TRACKING_CHUNK.with(
								() -> level.m_46745_(player.m_20183_())),
						new GroveVisualMessage(
								player.m_20185_(), player.m_20186_(), player.m_20189_(), (float) GROVE_RADIUS, duration));
				level.m_8767_(ParticleTypes.f_175833_, player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(),
						80, 2.5, 1.0, 2.5, 0.02);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_144057_, SoundSource.PLAYERS, 1.5f, 0.6f);
				level.m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 0.7f, 1.6f);
				return 5;
			}
		}
	}

	/**
	 * Spreads the points evenly around a horizontal circle lifted 0.2 above c; 48 points at radius
	 * 5 leave about 0.65 blocks between neighbours.
	 */
	private static void ring(ServerLevel level, Vec3 c, double radius, SimpleParticleType type, int points) {
		for (int i = 0; i < points; i++) {
			double a = 2 * Math.PI * i / points;
			level.m_8767_(type, c.f_82479_ + Math.cos(a) * radius, c.f_82480_ + 0.2, c.f_82481_ + Math.sin(a) * radius, 1, 0, 0.1, 0, 0);
		}
	}

	// ==== Piercing vine projectile ====

	private static final List<Vine> VINES = new ArrayList<>();

	private static final DustParticleOptions VINE_DARK =
			new DustParticleOptions(new Vector3f(0.13f, 0.45f, 0.15f), 1.1f);
	private static final DustParticleOptions VINE_LIGHT =
			new DustParticleOptions(new Vector3f(0.45f, 0.85f, 0.35f), 0.8f);

	/**
	 * A vine grows from a fixed origin along a fixed direction, so it does not follow the owner's
	 * later aim, and it remembers by entity id whom it has already struck.
	 */
	private static class Vine {
		final ServerLevel level;
		final ServerPlayer owner;
		final Vec3 origin;
		final Vec3 dir;
		final Vec3 side;
		final Vec3 up;
		double length = 0;
		final Set<Integer> hit = new HashSet<>();
		final double range;
		final float damage;

		Vine(ServerLevel level, ServerPlayer owner, Vec3 origin, Vec3 dir,
				double range, float damage) {
			this.range = range;
			this.damage = damage;
			this.level = level;
			this.owner = owner;
			this.origin = origin;
			this.dir = dir;
			// Side and up form a frame perpendicular to dir for the corkscrew offsets; when dir is
			// nearly vertical the cross product with world up is close to zero, so a fixed x axis
			// is used instead.
			Vec3 s = dir.m_82537_(new Vec3(0, 1, 0));
			this.side = s.m_82556_() < 1e-4 ? new Vec3(1, 0, 0) : s.m_82541_();
			this.up = side.m_82537_(dir).m_82541_();
		}

		/** @return true while the vine is still growing. */
		boolean grow() {
			double from = length;
			length = Math.min(range, length + 2.5);
			for (double d = from; d < length; d += 0.15) {
				Vec3 c = origin.m_82549_(dir.m_82490_(d));
				// At d = 1 the strands sit at 2.2 rad and at 2.2 + π; the radius swings between
				// 0.13 and 0.23 with sin(d*3).
				double twist = d * 2.2;               // pitch controls the corkscrew
				double wob = 0.18 + 0.05 * Math.sin(d * 3);
				for (int strand = 0; strand < 2; strand++) {
					// Two strands half a turn apart form a twisted ribbon.
					double a = twist + strand * Math.PI;
					Vec3 pt = c.m_82549_(side.m_82490_(Math.cos(a) * wob)).m_82549_(up.m_82490_(Math.sin(a) * wob));
					level.m_8767_(strand == 0 ? VINE_DARK : VINE_LIGHT, pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0, 0, 0, 0);
				}
				// Every ninth sample gets an extra particle, and samples inside a block get a
				// burst every fourth step, which marks where the vine passes through walls.
				if (((int) (d / 0.15)) % 9 == 0) {
					level.m_8767_(ParticleTypes.f_276452_, c.f_82479_, c.f_82480_, c.f_82481_, 1, 0.15, 0.15, 0.15, 0);
				}
				if (!level.m_8055_(BlockPos.m_274446_(c)).m_60795_()
						&& ((int) (d / 0.15)) % 4 == 0) {
					level.m_8767_(ParticleTypes.f_175833_, c.f_82479_, c.f_82480_, c.f_82481_, 2, 0.2, 0.2, 0.2, 0);
				}
			}
			// The newly grown segment damages and slows each entity it reaches once.
			Vec3 a = origin.m_82549_(dir.m_82490_(from));
			Vec3 b = origin.m_82549_(dir.m_82490_(length));
			// The broad box around the segment finds candidates cheaply; the 0.35-inflated entity
			// box below then decides the actual hit.
			AABB sweep = new AABB(a, b).m_82400_(1);
			for (LivingEntity e : level.m_6443_(LivingEntity.class, sweep,
					e -> e.m_6084_() && e != owner && !hit.contains(e.m_19879_()))) {
				AABB box = e.m_20191_().m_82400_(0.35);
				// Checking whether the box contains a catches entities that enclose the segment's
				// start, which a clip from a to b may not report.
				if (box.m_82390_(a) || box.m_82371_(a, b).isPresent()) {
					// The id is recorded before any damage is dealt, so later segments skip this
					// entity even when the damage does not land.
					hit.add(e.m_19879_());
					e.m_6469_(level.m_269111_().m_269104_(owner, owner), damage);
					e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
					level.m_8767_(ParticleTypes.f_123749_, e.m_20185_(), e.m_20186_() + e.m_20206_() / 2, e.m_20189_(),
							12, 0.3, 0.4, 0.3, 0);
					level.m_5594_(null, e.m_20183_(), SoundEvents.f_12455_, SoundSource.PLAYERS, 1, 1.2f);
				}
			}
			// Returning false once length reaches range removes the vine in onServerTick; the
			// Math.min clamp makes the last step land exactly on range.
			return length < range;
		}
	}

	// ==== Channeled healing beam ====

	private static final DustParticleOptions BEAM_CORE =
			new DustParticleOptions(
					new Vector3f(0.9f, 1.0f, 0.85f), 0.7f);
	private static final DustParticleOptions BEAM_GLOW =
			new DustParticleOptions(
					new Vector3f(0.45f, 1.0f, 0.6f), 1.0f);
	private static final double HEAL_BEAM_RANGE = 20.0;
	private static final int HEAL_BEAM_TICKS = 60;   // 3s per channel
	private static final int HEAL_BEAM_PULSE = 10;   // 0.5s between heal pulses
	private static final double HEAL_BEAM_POTENCY = 0.5;

	private static final List<HealBeam> BEAMS = new ArrayList<>();

	/** Beam along the owner's look direction that pulses Instant Health on the
	 *  living entity it hits while the staff is held. */
	private static class HealBeam {
		final ServerPlayer owner;
		int age = 0;

		HealBeam(ServerPlayer owner) { this.owner = owner; }

		/** @return true while the beam is still channeled. */
		boolean tick() {
			// The channel ends early if the owner dies or stops holding the staff.
			if (!owner.m_6084_() || !RadialWeaponsCheck.holdingStaff(owner)) return false;
			ServerLevel level = owner.m_284548_();
			Vec3 eye = owner.m_146892_();
			Vec3 dir = owner.m_20154_();
			// Range is scaled through TitanRunes.rangeMult(owner) on every tick, so it follows the
			// owner and not the stack used to cast.
			Vec3 max = eye.m_82549_(dir.m_82490_(HEAL_BEAM_RANGE * TitanRunes.rangeMult(owner)));
			// Stopped by blocks first, then by the first living entity on the way.
			BlockHitResult block = level.m_45547_(new ClipContext(
					eye, max, ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE, owner));
			// Entities are searched only up to the block hit, so the beam cannot heal through
			// walls; the first living entity found then shortens the beam to its hit point.
			Vec3 end = block.m_82450_();
			EntityHitResult ent = ProjectileUtil
					.m_37304_(level, owner, eye, end, new AABB(eye, end).m_82400_(1),
							e -> e instanceof LivingEntity && e.m_6084_() && e != owner);
			LivingEntity target = null;
			if (ent != null) { target = (LivingEntity) ent.m_82443_(); end = ent.m_82450_(); }
			// Drawn from slightly in front of and below the eye.
			Vec3 start = eye.m_82549_(dir.m_82490_(0.6)).m_82492_(0, 0.25, 0);
			double len = start.m_82554_(end);
			for (double d = 0; d < len; d += 0.3) {
				Vec3 p = start.m_82549_(end.m_82546_(start).m_82541_().m_82490_(d));
				level.m_8767_(BEAM_CORE, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0);
				if (((int) (d / 0.3)) % 2 == 0)
					level.m_8767_(BEAM_GLOW, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0);
			}
			// Pulses land when age is 0, 10, 20, 30, 40 and 50: six pulses across the 60-tick
			// channel, the first on the same tick the beam starts.
			if (target != null && age % HEAL_BEAM_PULSE == 0) {
				// Instant Health at amplifier 0: heals the living, harms the undead.
				MobEffects.f_19601_.m_19461_(
						owner, owner, target, 0, HEAL_BEAM_POTENCY * TitanRunes.powerMult(owner));
				boolean undead = target.m_6336_() == MobType.f_21641_;
				level.m_8767_(undead ? ParticleTypes.f_123745_ : ParticleTypes.f_123750_,
						target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.6, target.m_20189_(),
						undead ? 8 : 3, 0.3, 0.3, 0.3, 0.02);
				level.m_5594_(null, target.m_20183_(), undead
						? SoundEvents.f_11874_ : SoundEvents.f_144243_,
						SoundSource.PLAYERS, 0.6f, undead ? 1.4f : 1.9f);
			}
			// Age counts up after the pulse check, so the beam runs exactly HEAL_BEAM_TICKS ticks
			// unless it stops early.
			return ++age < HEAL_BEAM_TICKS;
		}
	}

	private static class RadialWeaponsCheck {
		static boolean holdingStaff(ServerPlayer p) {
			// Only the item type is compared, so any stack of the druid staff keeps the beam
			// alive.
			return p.m_21205_().m_41720_() == SpidersTitanfallModItems.DRUID_STAFF.get();
		}
	}

	// ==== Verdant Sanctuary: a heal/cleanse grove that slows enemies ====

	private static final List<Grove> GROVES = new ArrayList<>();

	/**
	 * Holds only a position and a countdown; all the grove's behaviour runs in onServerTick.
	 */
	private static class Grove {
		final ServerLevel level;
		final Vec3 center;
		int ticksLeft;
		Grove(ServerLevel level, Vec3 center, int ticksLeft) {
			this.level = level; this.center = center; this.ticksLeft = ticksLeft;
		}
	}

	private static final double GROVE_RADIUS = 4;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Only the END phase continues, so each list advances once per server tick.
		if (event.phase != TickEvent.Phase.END) return;

		// The owner check comes first, so a dead owner's vine is dropped without growing that
		// tick.
		VINES.removeIf(v -> !v.owner.m_6084_() || !v.grow());
		BEAMS.removeIf(b -> !b.tick());

		if (GROVES.isEmpty()) return;
		Iterator<Grove> it = GROVES.iterator();
		while (it.hasNext()) {
			Grove g = it.next();
			// The countdown is decremented before the checks; from 160, pulses fall at 140, 120
			// down to 0, eight in all, and the grove is removed after the pulse at 0.
			g.ticksLeft--;
			if (g.ticksLeft % 5 == 0) ring(g.level, g.center, GROVE_RADIUS, ParticleTypes.f_123749_, 24);
			if (g.ticksLeft % 20 == 0) {
				// Every second: heal and cleanse players and followers, slow enemies.
				AABB box = new AABB(g.center, g.center).m_82377_(
						GROVE_RADIUS, 2, GROVE_RADIUS);
				for (LivingEntity e : g.level.m_6443_(LivingEntity.class, box,
						e -> e.m_6084_() && e.m_20182_().m_82554_(g.center) <= GROVE_RADIUS + 0.5)) {
					if (e instanceof Player || Abilities.isFollower(e)) {
						e.m_5634_(2f);
						e.m_21195_(MobEffects.f_19614_);
						e.m_21195_(MobEffects.f_19615_);
						g.level.m_8767_(ParticleTypes.f_123748_, e.m_20185_(), e.m_20186_() + 1, e.m_20189_(), 4, 0.3, 0.4, 0.3, 0);
					} else if (e instanceof Enemy) {
						// Enemies are heavily slowed.
						e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 3));
						g.level.m_8767_(ParticleTypes.f_175833_, e.m_20185_(), e.m_20186_() + 0.5, e.m_20189_(), 6, 0.3, 0.3, 0.3, 0);
					}
				}
				g.level.m_6263_(null, g.center.f_82479_, g.center.f_82480_, g.center.f_82481_,
						SoundEvents.f_144243_, SoundSource.PLAYERS, 0.6f, 1.8f);
			}
			// Removal goes through the iterator because the list is being iterated in this same
			// loop.
			if (g.ticksLeft <= 0) it.remove();
		}
	}
}
