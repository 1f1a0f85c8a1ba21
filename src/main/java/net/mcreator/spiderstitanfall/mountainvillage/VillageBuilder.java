package net.mcreator.spiderstitanfall.mountainvillage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.Vec3;

// Builds the village core: a trunk, a neck with an orb on top, side platforms with
// houses, a spiral stair, an entrance and a square in front of it.
// h = height along a waving axis given by axisX(h) / axisZ(h); the shapes are functions
// of h around that axis. Block choice inside the shell uses deterministic position noise.
final class VillageBuilder {
	final WorldGenLevel level;
	final BoundingBox box;
	final BlockPos origin;

	// Height of the trunk top and of the neck top, relative to the origin.
	static final int TRUNK_H = 34;
	static final int NECK_H = 64;

	VillageBuilder(WorldGenLevel level, BoundingBox box, BlockPos origin) {
		this.level = level;
		this.box = box;
		this.origin = origin;
	}

	// ---------------------------------------------------------------- shape spine
	double axisX(double h) {
		double x = 2.4 * Math.sin(h * 0.09);
		if (h > TRUNK_H) // the neck curves off the trunk line
			x += Math.pow((h - TRUNK_H) / 10.0, 1.6) * 1.4;
		return x;
	}

	double axisZ(double h) {
		double z = 2.0 * Math.cos(h * 0.07);
		if (h > TRUNK_H + 18) // neck tips slowly forward
			z -= (h - TRUNK_H - 18) * 0.35;
		return z;
	}

	// Core radius along the shell. Not tapering to a point at the feet:
	// a shoulder keeps the base a substantial cylinder, and most of the lower core
	// is one near-constant radius.
	double radius(double h) {
		if (h <= TRUNK_H)
			return 4.6 + 6.8 * Math.exp(-h / 5.5); // ~11.4 base falling to a long plateau of ~4.6
		// The neck starts at 3.6, thinner than the trunk top (about 4.6), and is 1.8 at NECK_H, so
		// the 1.6 floor is never reached by the neck loop.
		return Math.max(1.6, 3.6 - (h - TRUNK_H) * 0.06);
	}

	// ---------------------------------------------------------------- noise
	static long hash(int x, int y, int z) {
		// Each coordinate gets its own multiplier before the xor, so swapping x and z gives a
		// different hash. The shifts and multiply then mix high bits into the low bits read by
		// noise().
		long h = (long) x * -7046029254386353131L ^ (long) y * -4417276706812531889L ^ (long) z * 1609587929392839161L;
		h ^= h >>> 29;
		h *= -4658895280553007687L;
		return h ^ (h >>> 32);
	}

	double noise(int x, int y, int z) {
		// Takes 16 bits of the hash and divides by 65535, so the result lies in [0, 1] with both
		// ends reachable.
		return (hash(x, y, z) >>> 11 & 0xFFFF) / 65535.0;
	}

	// ---------------------------------------------------------------- whole build
	void build() {
		// Order matters because later steps overwrite earlier ones. The stair headroom and the
		// entrance tunnel are cut after the trunk so they carve through it, and the square runs
		// last over the tunnel mouth.
		foundation();
		trunk();
		neckAndOrb();
		for (int i = 0; i < PLATFORMS.length; i++)
			platform(i);
		stairs();
		entrance();
		square();
	}

	// stone skirt down to Y-12 under the core, filling air and fluid
	void foundation() {
		for (int dx = -13; dx <= 13; dx++)
			for (int dz = -13; dz <= 13; dz++) {
				// This keeps the skirt to a disc of radius 12.
				if (dx * dx + dz * dz > 144)
					continue;
				// Each column fills downward only until the first solid block, so ground that is
				// already solid at Y-1 is left untouched.
				for (int dy = -1; dy >= -12; dy--) {
					BlockPos p = origin.m_7918_(dx, dy, dz);
					if (level.m_8055_(p).m_60795_() || !level.m_6425_(p).m_76178_())
						put(p, Blocks.f_50069_.m_49966_()); // air or fluid gets filled
					else
						break; // hit solid ground, stop filling
				}
			}
	}

	BlockState trunkBlock(int x, int y, int z, double ang, double h) {
		// streaks keyed to angle and height
		double band = Math.sin(3.0 * (ang + h * 0.13));
		double n = noise(x, y, z);
		if (band > 0.25)
			return n < 0.45 ? Blocks.f_152497_.m_49966_()
					: n < 0.75 ? Blocks.f_50470_.m_49966_()
					: n < 0.90 ? Blocks.f_50334_.m_49966_() : Blocks.f_50281_.m_49966_();
		if (band > -0.10)
			return n < 0.5 ? Blocks.f_50045_.m_49966_() : Blocks.f_50741_.m_49966_();
		return n < 0.45 ? Blocks.f_50043_.m_49966_()
				: n < 0.75 ? Blocks.f_220844_.m_49966_()
				: n < 0.90 ? Blocks.f_50299_.m_49966_() : Blocks.f_220843_.m_49966_();
	}

	// ---------------------------------------------------------------- trunk
	void trunk() {
		for (int h = 0; h <= TRUNK_H; h++) {
			double ax = axisX(h), az = axisZ(h), r = radius(h);
			int reach = (int) Math.ceil(r + 1.5 + Math.max(Math.abs(ax), Math.abs(az)));
			for (int dx = -reach; dx <= reach; dx++)
				for (int dz = -reach; dz <= reach; dz++) {
					double x = dx - ax, z = dz - az;
					double ang = Math.atan2(z, x);
					// lobed outline, wobbling in angle
					double rr = r + 0.9 * Math.sin(ang * 5.0 + h * 0.2) + (noise(dx, h, dz) - 0.5) * 0.6;
					double d = Math.sqrt(x * x + z * z);
					if (d > rr)
						continue;
					BlockPos p = origin.m_7918_(dx, h, dz);
					BlockState st = trunkBlock(p.m_123341_(), p.m_123342_(), p.m_123343_(), ang, h);
					// accent pass: sparse accent blocks in the outer shell
					if (d > rr - 1.2 && h > 3 && noise(dx, h + 7, dz) < 0.12)
						st = Blocks.f_152544_.m_49966_();
					put(p, st);
				}
		}
		// roots at the base, ringing the foot and sloping down outward
		for (int k = 0; k < 7; k++) {
			double a = k * Math.PI * 2 / 7 + 0.4;
			for (double t = 0; t < 7; t += 0.5) {
				double rr = radius(0) + t;
				// radius(0) is about 11.4. Each root starts at Y 3, since Math.round(2.5) is 3,
				// and ends at Y 0 with t = 6.5, 6.5 blocks further out.
				BlockPos p = origin.m_7918_((int) Math.round(Math.cos(a) * rr), (int) Math.round(2.5 - t * 0.45),
						(int) Math.round(Math.sin(a) * rr));
				put(p, Blocks.f_50043_.m_49966_());
				put(p.m_7495_(), Blocks.f_152549_.m_49966_());
			}
		}
	}

	// ---------------------------------------------------------------- neck + orb
	void neckAndOrb() {
		// Neck: TRUNK_H..NECK_H on the meandered axis, overlapping the trunk top.
		for (double h = TRUNK_H - 2; h <= NECK_H; h += 0.5) {
			// Half-block steps draw each layer twice with a slightly moved axis, which closes gaps
			// where the neck leans.
			double ax = axisX(h), az = axisZ(h), r = radius(h);
			int reach = (int) Math.ceil(r + 1.0);
			int y = (int) Math.floor(h);
			// The neck axis drifts far from the origin: near NECK_H it is about (6.9, -4.7) with r
			// 1.8 and reach 3. The extra 6 keeps the loop wide enough, covering up to 9.
			for (int dx = -reach - 6; dx <= reach + 6; dx++)
				for (int dz = -reach - 6; dz <= reach + 6; dz++) {
					double x = dx - ax, z = dz - az;
					if (x * x + z * z > r * r)
						continue;
					double n = noise(dx, y, dz);
					put(origin.m_7918_(dx, y, dz), n < 0.55 ? Blocks.f_152497_.m_49966_()
							: n < 0.85 ? Blocks.f_50281_.m_49966_() : Blocks.f_50334_.m_49966_());
				}
		}

		// Orb: slightly oblate blob on the neck axis, seed row on the underside.
		double ox = axisX(NECK_H), oz = axisZ(NECK_H);
		int oy = NECK_H + 4;
		for (int dx = -7; dx <= 7; dx++)
			for (int dy = -6; dy <= 6; dy++)
				for (int dz = -7; dz <= 7; dz++) {
					// squash vertically so the orb is oblate
					double x = dx - (ox - Math.round(ox)), z = dz - (oz - Math.round(oz));
					// Scaling dy by 1.25 makes the vertical radius about 5.6 / 1.12 = 5.0, against
					// 5.6 across.
					double d = Math.sqrt(x * x + dy * dy * 1.25 + z * z);
					if (d > 5.6)
						continue;
					BlockPos p = origin.m_7918_((int) Math.round(ox) + dx, oy + dy, (int) Math.round(oz) + dz);
					BlockState st;
					if (dy == -1 || (dy == -2 && d > 4.4)) // seed row on the underside
						st = noise(dx, dy, dz) < 0.5 ? Blocks.f_50074_.m_49966_() : Blocks.f_50291_.m_49966_();
					else if (dy < -2)
						st = Blocks.f_152497_.m_49966_();
					else
						st = noise(dx, dy + 40, dz) < 0.55 ? Blocks.f_50297_.m_49966_()
								: noise(dx, dy, dz) < 0.7 ? Blocks.f_50289_.m_49966_() : Blocks.f_50500_.m_49966_();
					put(p, st);
				}

		// Four strands hanging from under the orb rim, each ending in a lantern.
		for (int k = 0; k < 4; k++) {
			// The quarter turns are offset by 0.5 rad so the strands do not line up with the
			// compass axes.
			double a = k * Math.PI / 2 + 0.5;
			BlockPos top = origin.m_7918_((int) Math.round(ox + Math.cos(a) * 5), oy - 2,
					(int) Math.round(oz + Math.sin(a) * 5));
			// noise is in [0, 1], so len is 3 to 6, and 7 only when noise is exactly 1.
			int len = 3 + (int) (noise(k, 1, 1) * 4);
			for (int i = 1; i <= len; i++)
				put(top.m_6625_(i), Blocks.f_50184_.m_49966_());
			put(top.m_6625_(len + 1), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
		}
	}

	// ---------------------------------------------------------------- side platforms
	// One tuple per platform: angle(deg), deckY, deckRadius, gapFromAxis, hasLongLeg.
	static final double[][] PLATFORMS = {
			{ 205, 13, 7.0, 13.0, 0 },
			{ 150, 25, 6.5, 11.5, 0 },
			{ 340, 17, 7.0, 17.0, 1 },
			{ 60, 31, 6.0, 10.5, 0 }
	};

	Vec3 platformCentre(int i) {
		double[] pl = PLATFORMS[i];
		double a = Math.toRadians(pl[0]);
		double h = pl[1];
		return new Vec3(axisX(h) + Math.cos(a) * pl[3], h, axisZ(h) + Math.sin(a) * pl[3]);
	}

	void platform(int i) {
		double[] pl = PLATFORMS[i];
		Vec3 pc = platformCentre(i);
		int h = (int) pl[1];
		double plateRadius = pl[2];
		double a = Math.toRadians(pl[0]);
		int px = (int) Math.round(pc.f_82479_), pz = (int) Math.round(pc.f_82481_);

		// long leg: wavy pillar under the deck centre, from below ground up to the deck
		if (pl[4] > 0) {
			// The leg radius is 1.6 + 8 * 0.35 = 4.4 at y -2 and stays at 1.6 from y 6 up, with
			// the column swaying by up to 1.2 in x.
			for (int y = -2; y < h - 1; y++) {
				double sw = Math.sin(y * 0.25) * 1.2;
				double rr = 1.6 + Math.max(0, 6 - y) * 0.35;
				for (int dx = -4; dx <= 4; dx++)
					for (int dz = -4; dz <= 4; dz++) {
						if ((dx - sw) * (dx - sw) + dz * dz > rr * rr)
							continue;
						put(origin.m_7918_(px + dx, y, pz + dz),
								noise(dx, y, dz) < 0.6 ? Blocks.f_152497_.m_49966_() : Blocks.f_50470_.m_49966_());
					}
			}
		}
		// strut from the trunk axis up to the underside of the deck
		Vec3 from = new Vec3(axisX(h - 5), h - 5, axisZ(h - 5));
		Vec3 to = new Vec3(pc.f_82479_, h - 1, pc.f_82481_);
		// A step of 0.04 gives 26 samples, and the strut narrows from radius 1.8 at the trunk to
		// 1.2 under the deck.
		for (double t = 0; t <= 1.0; t += 0.04) {
			Vec3 q = from.m_82549_(to.m_82546_(from).m_82490_(t));
			double rr = 1.8 - t * 0.6;
			for (int dx = -2; dx <= 2; dx++)
				for (int dy = -2; dy <= 2; dy++)
					for (int dz = -2; dz <= 2; dz++)
						if (dx * dx + dy * dy + dz * dz <= rr * rr)
							put(origin.m_7918_((int) Math.round(q.f_82479_) + dx, (int) Math.round(q.f_82480_) + dy,
									(int) Math.round(q.f_82481_) + dz), Blocks.f_50334_.m_49966_());
		}

		// deck
		int plateReach = (int) Math.ceil(plateRadius + 1);
		for (int dx = -plateReach; dx <= plateReach; dx++)
			for (int dz = -plateReach; dz <= plateReach; dz++) {
				double d = Math.sqrt(dx * dx + dz * dz);
				BlockPos p = origin.m_7918_(px + dx, h, pz + dz);
				if (d <= plateRadius + 0.8) {
					// underside, thickening toward the middle
					put(p.m_7495_(), d > plateRadius - 0.6 ? Blocks.f_50297_.m_49966_() : Blocks.f_50289_.m_49966_());
					if (d <= plateRadius - 1.5)
						put(p.m_6625_(2), Blocks.f_50297_.m_49966_());
					if (d <= plateRadius - 3.2)
						put(p.m_6625_(3), Blocks.f_50182_.m_49966_());
				}
				if (d <= plateRadius - 0.2) {
					put(p, d > plateRadius - 1.1 ? Blocks.f_50297_.m_49966_() : Blocks.f_50741_.m_49966_());
					// rim fence, left open on the side facing the trunk
					if (d > plateRadius - 1.1 && d <= plateRadius - 0.2) {
						double ang = Math.atan2(dz, dx), back = a + Math.PI;
						// Wraps the angle difference into [-pi, pi]. Rim blocks within 0.35 rad of
						// the trunk-facing direction get no fence, which leaves a gap about 0.7
						// rad wide.
						double diff = Math.abs(Math.atan2(Math.sin(ang - back), Math.cos(ang - back)));
						if (diff > 0.35)
							put(p.m_7494_(), Blocks.f_50479_.m_49966_());
					}
				}
			}

		// short causeway from the trunk flank to the rim, with headroom cleared
		Vec3 w0 = new Vec3(axisX(h), h, axisZ(h));
		Vec3 w1 = new Vec3(pc.f_82479_, h, pc.f_82481_);
		Vec3 dir = w1.m_82546_(w0).m_82541_();
		Vec3 side = new Vec3(-dir.f_82481_, 0, dir.f_82479_);
		// Runs from just inside the trunk surface to one block into the deck. For platform 0 the
		// centre is 13 from the axis, so t goes from about 4.74 up to 7.
		for (double t = radius(h) - 0.5; t < w1.m_82546_(w0).m_82553_() - plateRadius + 1; t += 0.5)
			for (int s = -1; s <= 1; s++) {
				Vec3 q = w0.m_82549_(dir.m_82490_(t)).m_82549_(side.m_82490_(s * 0.9));
				BlockPos p = origin.m_7918_((int) Math.round(q.f_82479_), h, (int) Math.round(q.f_82481_));
				put(p, Blocks.f_50741_.m_49966_());
				put(p.m_7494_(), Blocks.f_50016_.m_49966_());
				put(p.m_6630_(2), Blocks.f_50016_.m_49966_());
			}

		// (-cos a, -sin a) points from the deck back toward the trunk, so the door faces the
		// causeway and the fence gap.
		house(i, origin.m_7918_(px, h + 1, pz), Direction.m_122366_(-Math.cos(a), 0, -Math.sin(a)));
	}

	static final Block[] HOUSE_JOB = {
			Blocks.f_50624_, Blocks.f_50715_, Blocks.f_50625_, Blocks.f_50621_ // job-site blocks, one per house
	};

	// Each platform gets a small cabin with a door, a bed, a job block, another
	// utility block, a lantern, and a villager.
	void house(int i, BlockPos b, Direction door) {
		BlockState log = Blocks.f_50000_.m_49966_(), wall = Blocks.f_50741_.m_49966_(),
				glass = Blocks.f_50185_.m_49966_();
		// 5x5 footprint, walls to Y+3 with corner posts and glass in the middle of each wall
		for (int dx = -2; dx <= 2; dx++)
			for (int dz = -2; dz <= 2; dz++)
				for (int dy = 0; dy <= 3; dy++) {
					boolean edgeX = Math.abs(dx) == 2, edgeZ = Math.abs(dz) == 2;
					BlockPos p = b.m_7918_(dx, dy, dz);
					if (edgeX && edgeZ)
						put(p, log);
					else if (edgeX || edgeZ)
						put(p, dy == 1 && (dx == 0 || dz == 0) ? glass : wall);
					else
						put(p, Blocks.f_50016_.m_49966_());
				}
		// gabled roof, narrowing one step per layer
		for (int k = 0; k <= 3; k++)
			for (int dx = -3 + k; dx <= 3 - k; dx++)
				for (int dz = -3; dz <= 3; dz++)
					put(b.m_7918_(door.m_122434_() == Direction.Axis.X ? dz : dx, 4 + k,
									door.m_122434_() == Direction.Axis.X ? dx : dz),
							k == 3 ? Blocks.f_50297_.m_49966_() : Blocks.f_50745_.m_49966_());

		// door, centred on the front wall
		BlockPos d = b.m_5484_(door, 2);
		put(d, Blocks.f_50484_.m_49966_().m_61124_(DoorBlock.f_52726_, door).m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER));
		put(d.m_7494_(), Blocks.f_50484_.m_49966_().m_61124_(DoorBlock.f_52726_, door).m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));

		// bed toward the back wall, with matching FOOT/HEAD parts and facing
		Direction back = door.m_122424_(), left = door.m_122427_();
		// The foot sits one block left of the centre and the head one block further back. Both
		// halves face back, so the head rests against the back wall.
		BlockPos foot = b.m_5484_(back, 0).m_5484_(left, 1);
		put(foot, Blocks.f_50024_.m_49966_().m_61124_(BedBlock.f_54117_, back).m_61124_(BedBlock.f_49440_, BedPart.FOOT));
		put(foot.m_121945_(back), Blocks.f_50024_.m_49966_().m_61124_(BedBlock.f_54117_, back).m_61124_(BedBlock.f_49440_, BedPart.HEAD));

		// job block, second block toward the door, ceiling lantern
		put(b.m_5484_(back, 1).m_5484_(left.m_122424_(), 1), HOUSE_JOB[i % HOUSE_JOB.length].m_49966_());
		put(b.m_5484_(left.m_122424_(), 1).m_5484_(door, 1), Blocks.f_50618_.m_49966_());
		put(b.m_6630_(3), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true));

		// the villager is spawned only by the piece whose box holds the house centre
		if (box.m_71051_(b))
			villager(b.m_5484_(door, 1));
	}

	void villager(BlockPos at) {
		Villager v = (Villager) EntityType.f_20492_.m_20615_(level.m_6018_());
		// Creation can return null, and then no villager is placed.
		if (v == null)
			return;
		v.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0.0F, 0.0F);
		v.m_6518_(level, level.m_6436_(at), MobSpawnType.STRUCTURE, null, null);
		v.m_21530_(); // PersistenceRequired
		level.m_47205_(v);
	}

	// ---------------------------------------------------------------- spiral stairs
	// Hugs the trunk at radius+1.4, one step per block, a full turn about every
	// 17 blocks.
	void stairs() {
		double a = Math.PI / 2; // start on the +Z side of the core
		// This assumes PLATFORMS[3] is the highest deck (Y 31). If the table is reordered or a
		// higher deck is added, change this index too.
		int top = (int) PLATFORMS[3][1]; // to the highest deck
		for (int h = 1; h <= top; h++) {
			double r = radius(h) + 1.4;
			for (int s = 0; s <= 1; s++) { // double-wide
				double rr = r + s;
				BlockPos p = origin.m_7918_((int) Math.round(axisX(h) + Math.cos(a) * rr), h,
						(int) Math.round(axisZ(h) + Math.sin(a) * rr));
				// (-sin a, cos a) is the tangent along increasing a, the direction the spiral
				// climbs.
				Direction up = Direction.m_122366_(-Math.sin(a), 0, Math.cos(a));
				put(p, Blocks.f_50269_.m_49966_().m_61124_(StairBlock.f_56841_, up));
				put(p.m_7495_(), Blocks.f_50741_.m_49966_()); // support below
				put(p.m_7494_(), Blocks.f_50016_.m_49966_()); // headroom
				put(p.m_6630_(2), Blocks.f_50016_.m_49966_());
				put(p.m_6630_(3), Blocks.f_50016_.m_49966_());
				// top slab a little further along the turn, where there is air
				BlockPos q = origin.m_7918_((int) Math.round(axisX(h) + Math.cos(a + 0.18) * rr), h,
						(int) Math.round(axisZ(h) + Math.sin(a + 0.18) * rr));
				// The slab only goes into air, so it never replaces a step or trunk block already
				// placed.
				if (level.m_8055_(q).m_60795_() || !box.m_71051_(q))
					put(q, Blocks.f_50399_.m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.TOP));
			}
			if (h % 6 == 0) {
				// fence post with a lantern every 6 steps
				BlockPos lp = origin.m_7918_((int) Math.round(axisX(h) + Math.cos(a) * (r + 2)), h + 1,
						(int) Math.round(axisZ(h) + Math.sin(a) * (r + 2)));
				put(lp, Blocks.f_50479_.m_49966_());
				put(lp.m_7494_(), Blocks.f_50681_.m_49966_());
			}
			a += 0.36; // ~17 blocks per turn
		}
	}

	// ---------------------------------------------------------------- entrance
	// Tunnel cut into the trunk base from the +Z side, lit at the mouth on both sides.
	void entrance() {
		// walk inward from +Z toward the axis
		for (int dz = 0; dz <= 7; dz++)
			for (int dx = -1; dx <= 1; dx++)
				for (int dy = 0; dy <= 3; dy++) {
					if (dy == 3 && Math.abs(dx) == 1)
						continue; // arch corners
					// radius(0) + 1.5 = 12.9 rounds to 13, so the tunnel runs from z 13 in to z 6,
					// starting just outside the widest base outline.
					put(origin.m_7918_(dx, dy, (int) Math.round(radius(0) + 1.5) - dz), Blocks.f_50016_.m_49966_());
				}
		BlockPos entry = origin.m_7918_(0, 0, (int) Math.round(radius(0) + 1.5) - 7);
		put(entry.m_7495_(), Blocks.f_50741_.m_49966_()); // support under the inner end
		// lit block at the inner end of the tunnel
		put(entry, Blocks.f_50683_.m_49966_().m_61124_(BlockStateProperties.f_61443_, true));
		// These two lanterns fill the arch corners left solid at dy 3, one block inside the mouth.
		put(origin.m_7918_(-1, 3, (int) Math.round(radius(0) + 1.5) - 1),
				Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
		put(origin.m_7918_(1, 3, (int) Math.round(radius(0) + 1.5) - 1),
				Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
	}

	// ---------------------------------------------------------------- square
	// Small square in front of the entrance: a path strip with random patches,
	// scattered plants elsewhere, and the bell.
	void square() {
		// round(11.4 + 2) gives 13, so the square starts at the tunnel mouth.
		int z0 = (int) Math.round(radius(0) + 2);
		for (int dx = -4; dx <= 4; dx++)
			for (int dz = z0; dz <= z0 + 7; dz++) {
				BlockPos p = origin.m_7918_(dx, -1, dz);
				if (Math.abs(dx) > 1 && !(noise(dx, 0, dz) < 0.25)) {
					// off the path: occasional plant on the ground
					if (noise(dx, 5, dz) < 0.3) {
						if (noise(dx, 9, dz) < 0.5) {
							put(p.m_7494_(), Blocks.f_50114_.m_49966_());
						} else {
							put(p.m_7494_(), Blocks.f_50356_.m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
							put(p.m_6630_(2), Blocks.f_50356_.m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER));
						}
					}
				} else {
					put(p, Blocks.f_152481_.m_49966_());
				}
			}
		BlockPos bell = origin.m_7918_(3, 0, z0 + 4);
		put(bell.m_7495_(), Blocks.f_50741_.m_49966_());
		put(bell, Blocks.f_50680_.m_49966_());
	}

	// ---------------------------------------------------------------- helper
	void put(BlockPos p, BlockState s) {
		// Every piece runs the whole build and keeps only the blocks inside its own box. Shapes
		// and block choice therefore come only from position and origin, so neighbouring pieces
		// agree where their boxes meet.
		if (box.m_71051_(p)) // only write inside this piece's box
			level.m_7731_(p, s, 2);
	}
}
