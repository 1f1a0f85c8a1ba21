/*
 * Runs a Nether Star boss altar as a small state machine driven by serverTick. use() takes a star
 * and starts an 80-tick ritual, and the ritual's last tick calls summon(). While the tracked boss
 * lives, each tick runs keepOnArena, fireRain, barrier and flood in that order. When the boss is
 * found dead, or cannot be found for 200 ticks in a row, returnStar drains the placed lava,
 * rebuilds the arena when inside the structure, resets the attack state and drops a star. The
 * update tag carries only star and ritual, which the renderer reads on the client.
 */
package net.mcreator.spiderstitanfall.lavaqueen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.lavatitan.LavaTitanEvents;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * State for the pedestal. Using it with a Nether Star takes the star (unless in creative) and begins a short ritual;
 * when it completes, the Lava Queen rises near the platform. When the boss is gone the star is returned.
 */
public class InfernalAltarEntity extends BlockEntity {
	/**
	 * Ritual length in ticks; one decrement per server tick makes it four seconds at the normal 20
	 * ticks per second.
	 */
	static final int RITUAL = 80;

	/**
	 * Set from insertion until returnStar; with ritual it gives three states: idle, ritual (ritual
	 * > 0) and fight (ritual == 0).
	 */
	boolean star;
	int ritual;
	/**
	 * Queen's UUID, looked up every fight tick; null until summon succeeds and again after
	 * returnStar.
	 */
	UUID boss;
	/**
	 * Consecutive ticks the boss UUID resolved to no entity; it is not saved, so a reload restarts
	 * the grace count.
	 */
	int missing;

	public InfernalAltarEntity(BlockPos pos, BlockState state) {
		super(LavaQueen.ALTAR_BE, pos, state);
	}

	public boolean hasStar() {
		return star;
	}

	/**
	 * The renderer uses this to decide whether to draw the dome.
	 */
	public boolean fighting() {
		return star && ritual <= 0;
	}

	InteractionResult use(Player player, ItemStack held) {
		if (star) {
			player.m_5661_(Component.m_237113_(ritual > 0 ? "§6The lava stirs..." : "§cThe Lava Queen already rages here."), true);
			return InteractionResult.CONSUME;
		}
		if (!held.m_150930_(Items.f_42686_)) {
			player.m_5661_(Component.m_237113_("§6The pedestal hungers for a §fNether Star§6..."), true);
			return InteractionResult.CONSUME;
		}
		// Creative players keep their star, yet returnStar still drops a new one later, so they
		// end up with an extra star.
		if (!player.m_150110_().f_35937_)
			held.m_41774_(1);
		star = true;
		ritual = RITUAL;
		f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11859_, SoundSource.HOSTILE, 1.5f, 0.6f);
		f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11736_, SoundSource.HOSTILE, 2.0f, 0.4f);
		// Clients need the new star and ritual values at once so the hovering star appears.
		sync();
		return InteractionResult.SUCCESS;
	}

	/**
	 * Does nothing on the client or without a star. The summon happens on the tick ritual reaches
	 * 0, and the fight logic starts on the following tick.
	 */
	void serverTick() {
		if (!(f_58857_ instanceof ServerLevel level) || !star)
			return;
		// Point 1.2 above the block's top centre, used for ritual particles and as the drop point
		// for the returned star.
		Vec3 above = Vec3.m_82512_(f_58858_).m_82520_(0, 1.2, 0);
		if (ritual > 0) {
			ritual--;
			if (ritual % 4 == 0) {
				for (int i = 0; i < 3; i++) {
					// Three particles 2.09 rad (about 120°) apart orbit the pedestal on a radius
					// of 1.5 + ritual / 20, spiralling inward: 5.3 blocks at ritual 76, the first
					// emitting tick, then 3.5 at 40 and 1.5 at 0.
					double a = ritual * 0.3 + i * 2.09;
					double r = 1.5 + ritual / 20.0;
					level.m_8767_(ParticleTypes.f_123744_, above.f_82479_ + Math.cos(a) * r, above.f_82480_ - 0.5,
							above.f_82481_ + Math.sin(a) * r, 1, 0, 0.05, 0, 0.01);
				}
				level.m_8767_(ParticleTypes.f_123756_, above.f_82479_, above.f_82480_, above.f_82481_, 2, 0.4, 0.2, 0.4, 0);
			}
			// Plays at ritual 60, 40, 20 and 0.
			if (ritual % 20 == 0)
				level.m_5594_(null, f_58858_, SoundEvents.f_12032_, SoundSource.HOSTILE, 2f, 0.5f);
			if (ritual == 0) {
				summon(level);
				sync();
			}
			return;
		}
		// Null both when no boss was recorded and when the UUID matches no loaded entity in this
		// level.
		Entity e = boss == null ? null : level.m_8791_(boss);
		if (e instanceof LivingEntity le && le.m_6084_()) {
			missing = 0;
			keepOnArena(level, le);
			fireRain(level, le);
			barrier(level, le);
			flood(level);
			return;
		}
		// an unloaded boss gets a grace period before the star is given back
		if (e != null || ++missing >= 200)
			returnStar(level, above);
	}

	/**
	 * Spawns the queen 7 blocks south of the altar and one block up, with yaw 180 so she faces the
	 * altar. Her base attributes are raised to floors, and she is then healed to the new maximum.
	 * If the entity cannot be created, the star is returned straight away.
	 */
	void summon(ServerLevel level) {
		LivingEntity queen = SpidersTitanfallModEntities.LAVA_TITAN.get().m_20615_(level);
		if (queen == null) {
			returnStar(level, Vec3.m_82512_(f_58858_).m_82520_(0, 1.2, 0));
			return;
		}
		Vec3 spawn = Vec3.m_82539_(f_58858_).m_82520_(0, 1, 7);
		queen.m_7678_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_, 180f, 0f);
		boost(queen, Attributes.f_22276_, 1000);
		boost(queen, Attributes.f_22281_, 18);
		boost(queen, Attributes.f_22284_, 20);
		boost(queen, Attributes.f_22285_, 10);
		// Healing comes after the boosts so she starts at the raised maximum health.
		queen.m_21153_(queen.m_21233_());
		queen.getPersistentData().m_128379_("AltarQueen", true);
		queen.getPersistentData().m_128356_("AltarPos", f_58858_.m_121878_());
		level.m_7967_(queen);
		// The UUID is recorded after the queen is added, so serverTick finds her from the next
		// tick on.
		boss = queen.m_20148_();
		missing = 0;
		level.m_8767_(ParticleTypes.f_123756_, spawn.f_82479_, spawn.f_82480_ + 1, spawn.f_82481_, 80, 1.5, 1.5, 1.5, 0);
		level.m_8767_(ParticleTypes.f_123744_, spawn.f_82479_, spawn.f_82480_ + 1, spawn.f_82481_, 120, 1.5, 2.0, 1.5, 0.15);
		level.m_5594_(null, f_58858_, SoundEvents.f_12563_, SoundSource.HOSTILE, 3f, 0.6f);
		// Compares squared distance against 4096, so only players within 64 blocks get the
		// announcement.
		for (Player p : level.m_6907_())
			if (p.m_20238_(spawn) < 64 * 64)
				p.m_5661_(Component.m_237113_("§4§lThe Lava Queen rises from the molten sea!"), false);
		// Marks the entity dirty so the new boss UUID gets saved.
		m_6596_();
	}

	/**
	 * Teleports the queen back to 6 blocks south of the altar, at altar height, when she leaves
	 * the arena. Once she has been seen flying, a persistent flag switches her to a looser bound
	 * for the rest of her life: radius 60 and 4 blocks below, instead of radius 15.5 and 3 blocks
	 * below. The m_20077_ check counts as out in both modes.
	 */
	void keepOnArena(ServerLevel level, LivingEntity queen) {
		if (queen instanceof LavaTitanEntity t && LavaTitanEvents.flying(t))
			queen.getPersistentData().m_128379_("AltarFlown", true);
		boolean air = queen.getPersistentData().m_128471_("AltarFlown");
		Vec3 home = Vec3.m_82539_(f_58858_);
		double dx = queen.m_20185_() - home.f_82479_;
		double dz = queen.m_20189_() - home.f_82481_;
		// Squared horizontal distances avoid a square root. For example, dx 10 and dz 12 give 244,
		// which is past 15.5² = 240.25, so she is out on the ground but still inside the flying
		// bound.
		boolean out = air
				? (queen.m_20077_() || queen.m_20186_() < home.f_82480_ - 4 || dx * dx + dz * dz > 60 * 60)
				: (queen.m_20186_() < home.f_82480_ - 3 || dx * dx + dz * dz > 15.5 * 15.5 || queen.m_20077_());
		if (!out)
			return;
		level.m_8767_(ParticleTypes.f_123756_, queen.m_20185_(), queen.m_20186_() + 1, queen.m_20189_(), 40, 1.0, 1.0, 1.0, 0);
		Vec3 safe = home.m_82520_(0, 0, 6);
		// Y is the altar's own y. Clearing velocity and fall distance stops the teleport from
		// carrying momentum or fall damage.
		queen.m_6021_(safe.f_82479_, home.f_82480_, safe.f_82481_);
		queen.m_20256_(Vec3.f_82478_);
		queen.f_19789_ = 0f;
		level.m_8767_(ParticleTypes.f_123744_, safe.f_82479_, home.f_82480_ + 1, safe.f_82481_, 80, 1.2, 1.6, 1.2, 0.1);
		level.m_8767_(ParticleTypes.f_123756_, safe.f_82479_, home.f_82480_ + 1, safe.f_82481_, 30, 1.0, 1.0, 1.0, 0);
		level.m_5594_(null, f_58858_, SoundEvents.f_11852_, SoundSource.HOSTILE, 2f, 0.5f);
		level.m_5594_(null, f_58858_, SoundEvents.f_12031_, SoundSource.HOSTILE, 2f, 0.6f);
	}

	/**
	 * Ticks until the next fire-rain wave may start; it counts down only while no wave is running.
	 */
	int rainCd = 0;
	int rainLeft = 0;
	// each entry: packed target position, ticks until the fireball drops
	final List<long[]> strikes = new ArrayList<>();

	/**
	 * Active only at or below half health. On the first call it announces the rain and sets a
	 * 20-tick delay. Each wave lasts 120 ticks, queues a target every 5 ticks (24 targets) and is
	 * followed by 180 ticks of cooldown. Each queued strike shows a warning ring for 24 ticks,
	 * then a small fireball drops onto it.
	 */
	void fireRain(ServerLevel level, LivingEntity queen) {
		if (queen.m_21223_() > queen.m_21233_() * 0.5f)
			return;
		if (!queen.getPersistentData().m_128471_("RainBegun")) {
			queen.getPersistentData().m_128379_("RainBegun", true);
			rainCd = 20;
			for (Player p : level.m_6907_())
				if (p.m_20238_(Vec3.m_82512_(f_58858_)) < 64 * 64)
					p.m_5661_(Component.m_237113_("§4The sky above the arena splits — fire rains down!"), false);
			level.m_5594_(null, f_58858_, SoundEvents.f_12558_, SoundSource.HOSTILE, 3f, 0.5f);
		}
		RandomSource r = level.m_213780_();
		if (rainLeft <= 0 && --rainCd <= 0) {
			rainLeft = 120;
			rainCd = 180;
			level.m_5594_(null, f_58858_, SoundEvents.f_11701_, SoundSource.HOSTILE, 3f, 0.4f);
		}
		if (rainLeft > 0) {
			rainLeft--;
			if (rainLeft % 5 == 0) {
				// Taking the square root of a uniform value spreads targets evenly over the disc's
				// area instead of bunching them at the centre; the radius reaches up to 13.5,
				// rounded to block offsets at the altar's y.
				double a = r.m_188500_() * Math.PI * 2, d = Math.sqrt(r.m_188500_()) * 13.5;
				BlockPos target = f_58858_.m_7918_((int) Math.round(Math.cos(a) * d), 0, (int) Math.round(Math.sin(a) * d));
				strikes.add(new long[]{target.m_121878_(), 24L});
			}
		}
		for (Iterator<long[]> it = strikes.iterator(); it.hasNext();) {
			long[] s = it.next();
			BlockPos b = BlockPos.m_122022_(s[0]);
			// s[1] counts down in place; a ring of 8 particles at radius 1.2 shows every third
			// tick as a warning.
			if (--s[1] > 0) {
				if (s[1] % 3 == 0)
					for (int i = 0; i < 8; i++) {
						double ang = i * Math.PI / 4;
						level.m_8767_(ParticleTypes.f_123744_, b.m_123341_() + 0.5 + Math.cos(ang) * 1.2, b.m_123342_() + 0.1,
								b.m_123343_() + 0.5 + Math.sin(ang) * 1.2, 1, 0, 0.02, 0, 0);
					}
				continue;
			}
			// Spawns 18 blocks above the target, credited to the queen, and moves straight down at
			// 1.6 blocks per tick.
			SmallFireball f = new SmallFireball(level, b.m_123341_() + 0.5, b.m_123342_() + 18, b.m_123343_() + 0.5, 0, -1, 0);
			f.m_5602_(queen);
			f.m_20334_(0, -1.6, 0);
			level.m_7967_(f);
			// Removal goes through the iterator so the list can shrink while it is being walked.
			it.remove();
		}
	}

	/**
	 * Affects players (except spectators and creative players) and follower mobs inside a box
	 * reaching 24 across and 30 up and down from the altar; the queen is excluded. Anyone more
	 * than 1.5 blocks below the floor and within 24 blocks horizontally is lifted back up. Anyone
	 * in the 13.6 to 20 ring and below 24 blocks up is pushed inward.
	 */
	void barrier(ServerLevel level, LivingEntity queen) {
		Vec3 home = Vec3.m_82539_(f_58858_);
		double floor = f_58858_.m_123342_();
		for (LivingEntity e : level.m_6443_(LivingEntity.class, new AABB(home, home).m_82377_(24, 30, 24),
				en -> en != queen && (en instanceof Player || Abilities.isFollower(en)))) {
			if (e instanceof Player p && (p.m_5833_() || p.m_7500_()))
				continue;
			double dx = e.m_20185_() - home.f_82479_, dz = e.m_20189_() - home.f_82481_, d = Math.sqrt(dx * dx + dz * dz);
			if (e.m_20186_() < floor - 1.5 && d < 24) {
				// Scaling by 10 / d moves the target to radius 10; for example, d 18 gives s 0.56.
				// Inside 10 blocks, s is capped at 1 so the horizontal spot is kept, and the 0.1
				// floor avoids dividing by zero.
				double s = Math.min(1.0, 10.0 / Math.max(d, 0.1));
				e.m_6021_(home.f_82479_ + dx * s, floor + 0.5, home.f_82481_ + dz * s);
				e.m_20256_(Vec3.f_82478_);
				e.f_19789_ = 0f;
				level.m_8767_(ParticleTypes.f_123744_, e.m_20185_(), e.m_20186_() + 1, e.m_20189_(), 30, 0.4, 0.8, 0.4, 0.05);
				continue;
			}
			if (d > 13.6 && d < 20 && e.m_20186_() < floor + 24) {
				Vec3 push = new Vec3(-dx, 0, -dz).m_82541_().m_82490_(0.7);
				// Keeps at least 0.15 upward speed, and setting the flag makes the new velocity
				// reach a player's client.
				e.m_20334_(push.f_82479_, Math.max(0.15, e.m_20184_().f_82480_), push.f_82481_);
				e.f_19864_ = true;
				e.f_19789_ = 0f;
				// Every fourth game tick, particles mark the wall at radius 14.5 in the direction
				// of that entity.
				if (level.m_46467_() % 4 == 0)
					level.m_8767_(ParticleTypes.f_123744_, home.f_82479_ + dx / d * 14.5, e.m_20186_() + 1,
							home.f_82481_ + dz / d * 14.5, 8, 0.1, 0.6, 0.1, 0.02);
			}
		}
	}

	// each entry: packed position, original block kind (0 or 1)
	final List<long[]> lava = new ArrayList<>();
	/**
	 * Blocks still to be turned to lava, nearest first; null when no flood is in progress.
	 */
	List<long[]> pendingFlood;

	/**
	 * Waits until the rain has begun, then scans the layer below the altar 13 blocks each way for
	 * the two rune block kinds. It skips the centre, sorts the hits by distance and converts four
	 * per tick, recording each original kind in lava for drain. While either list is in use it
	 * does not rescan, so the flood runs once per fight.
	 */
	void flood(ServerLevel level) {
		Entity e = boss == null ? null : level.m_8791_(boss);
		if (!(e instanceof LivingEntity queen) || !queen.getPersistentData().m_128471_("RainBegun"))
			return;
		if (pendingFlood == null && lava.isEmpty()) {
			pendingFlood = new ArrayList<>();
			BlockPos c = f_58858_.m_7495_();
			for (int dx = -(13); dx <= (13); dx++) {
				for (int dz = -(13); dz <= (13); dz++) {
					BlockPos p = c.m_7918_(dx, 0, dz);
					BlockState s = level.m_8055_(p);
					int kind = s.m_60713_(Blocks.f_50450_) ? 0 : s.m_60713_(Blocks.f_50737_) ? 1 : -1;
					// A squared distance of 6 or less keeps the inner blocks: offset (2,1) gives 5
					// and stays, while (2,2) gives 8 and floods.
					if (kind < 0 || dx * dx + dz * dz <= 6)
						continue;
					pendingFlood.add(new long[]{p.m_121878_(), kind, dx * dx + dz * dz});
				}
			}
			// The third element is the squared distance, so the lava spreads outward from the
			// centre.
			pendingFlood.sort(Comparator.comparingLong(v -> v[2]));
			level.m_5594_(null, f_58858_, SoundEvents.f_12030_, SoundSource.HOSTILE, 3f, 0.5f);
			for (Player p : level.m_6907_())
				if (p.m_20238_(Vec3.m_82512_(f_58858_)) < 64 * 64)
					p.m_5661_(Component.m_237113_("§6Lava wells up through the arena's runes!"), true);
		}
		if (pendingFlood != null && !pendingFlood.isEmpty()) {
			// For example, 300 found blocks take 75 ticks to convert.
			for (int i = 0; i < 4 && !pendingFlood.isEmpty(); i++) {
				long[] v = pendingFlood.remove(0);
				BlockPos p = BlockPos.m_122022_(v[0]);
				level.m_7731_(p, Blocks.f_49991_.m_49966_(), 3);
				lava.add(new long[]{v[0], v[1]});
				if (i == 0)
					level.m_8767_(ParticleTypes.f_123756_, p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5, 2,
							0.2, 0.1, 0.2, 0);
			}
			if (pendingFlood.isEmpty())
				pendingFlood = null;
			m_6596_();
		}
	}

	/**
	 * Restores only blocks that are still lava, so blocks changed during the fight stay as they
	 * are. It then forgets the list.
	 */
	void drain(ServerLevel level) {
		pendingFlood = null;
		for (long[] v : lava) {
			BlockPos p = BlockPos.m_122022_(v[0]);
			if (level.m_8055_(p).m_60713_(Blocks.f_49991_))
				level.m_7731_(p, v[1] == 0 ? Blocks.f_50450_.m_49966_() : Blocks.f_50737_.m_49966_(), 3);
		}
		if (!lava.isEmpty())
			level.m_5594_(null, f_58858_, SoundEvents.f_12031_, SoundSource.BLOCKS, 3f, 0.6f);
		lava.clear();
	}

	/**
	 * Skipped unless this position lies within a lava_queen_arena structure. Otherwise it rebuilds
	 * the arena around the block below the altar, then plays effects and sends a message.
	 */
	void repair(ServerLevel level) {
		ResourceKey<Structure> key = ResourceKey.m_135785_(Registries.f_256944_, LavaQueen.id("lava_queen_arena"));
		if (!level.m_215010_().m_220488_(f_58858_, key).m_73603_())
			return;
		BlockPos centre = f_58858_.m_7495_();
		LavaArenaStructure.build(level, centre, LavaArenaStructure.area(centre), true);
		level.m_8767_(ParticleTypes.f_123744_, centre.m_123341_() + 0.5, centre.m_123342_() + 1.5,
				centre.m_123343_() + 0.5, 200, 8, 0.5, 8, 0.02);
		level.m_5594_(null, f_58858_, SoundEvents.f_11738_, SoundSource.BLOCKS, 2.5f, 0.6f);
		for (Player p : level.m_6907_())
			if (p.m_20238_(Vec3.m_82512_(f_58858_)) < 64 * 64)
				p.m_5661_(Component.m_237113_("§6The arena's runes cool and the stone knits itself whole."), true);
	}

	/**
	 * Sets the base value to max(current base, min), so a base already above the floor is kept; an
	 * attribute the entity lacks is skipped.
	 */
	static void boost(LivingEntity queen, Attribute attr, double min) {
		AttributeInstance inst = queen.m_21051_(attr);
		if (inst != null)
			inst.m_22100_(Math.max(inst.m_22115_(), min));
	}

	/**
	 * Ends a fight or a failed summon. Lava is drained before the arena is repaired, then the
	 * star, boss and rain state are reset and a fresh star pops up with a small upward motion.
	 */
	void returnStar(ServerLevel level, Vec3 above) {
		drain(level);
		repair(level);
		star = false;
		boss = null;
		missing = 0;
		rainCd = 0;
		rainLeft = 0;
		strikes.clear();
		ItemEntity it = new ItemEntity(level, above.f_82479_, above.f_82480_, above.f_82481_, new ItemStack(Items.f_42686_));
		it.m_20334_(0, 0.25, 0);
		it.m_146915_(true);
		level.m_7967_(it);
		level.m_5594_(null, f_58858_, SoundEvents.f_144243_, SoundSource.BLOCKS, 2f, 0.6f);
		level.m_8767_(ParticleTypes.f_123810_, above.f_82479_, above.f_82480_, above.f_82481_, 30, 0.3, 0.3, 0.3, 0.05);
		sync();
	}

	/**
	 * A block update with flag 3 sends the new update tag to clients.
	 */
	void sync() {
		m_6596_();
		if (f_58857_ != null)
			f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128379_("Star", star);
		tag.m_128405_("Ritual", ritual);
		if (boss != null)
			tag.m_128362_("Boss", boss);
		long[] flat = new long[lava.size() * 2];
		for (int i = 0; i < lava.size(); i++) {
			flat[i * 2] = lava.get(i)[0];
			flat[i * 2 + 1] = lava.get(i)[1];
		}
		tag.m_128388_("Lava", flat);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		star = tag.m_128471_("Star");
		ritual = tag.m_128451_("Ritual");
		boss = tag.m_128403_("Boss") ? tag.m_128342_("Boss") : null;
		lava.clear();
		long[] flat = tag.m_128467_("Lava");
		// The i + 1 bound drops any trailing odd entry. A restored non-empty lava list also blocks
		// the flood scan.
		for (int i = 0; i + 1 < flat.length; i += 2)
			lava.add(new long[]{flat[i], flat[i + 1]});
	}

	@Override
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128379_("Star", star);
		tag.m_128405_("Ritual", ritual);
		return tag;
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}
}
