/*
 * Generates a flesh pillar world-gen feature. The place method checks the ground under the origin
 * and scans for crowding, grows one spire, and in 45% of cases tries a second spire 9 to 12 blocks
 * away linked by ropes. spire draws the trunk layer by layer and calls node, arm and drip; at
 * recomputes the trunk centre from the parameters spire returns, so rope ends land on the bent
 * trunk. Most writes go through set, which overwrites only states passing its checks, while drip
 * writes hanging flesh directly and stops at the first non-air block.
 */
package net.mcreator.spiderstitanfall.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

// ---------------------------------------------------------------------------------------------
// Flesh Pillar — a procedural spire of flesh and bone that tapers upward and bends in a gentle
// sine curve. Along the trunk it grows lumpy nodes (with attached pillar eyes and the odd
// glowstone), drooping arms and hanging flesh strands. Sometimes a second spire grows close by and
// the two are tied together by one or two sagging flesh ropes.
//
// It is skipped where the ground below is missing or where certain block tags crowd the area.
// ---------------------------------------------------------------------------------------------

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FleshPillarFeature extends Feature<NoneFeatureConfiguration> {
	public FleshPillarFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	public static FleshPillarFeature FEATURE;

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(Registries.f_256833_, helper ->
				helper.register(new ResourceLocation("spiders_titanfall", "flesh_pillar"),
						FEATURE = new FleshPillarFeature()));
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
		WorldGenLevel level = ctx.m_159774_();
		RandomSource rand = ctx.m_225041_();
		BlockPos origin = ctx.m_159777_();

		// Returns false with nothing placed when the block under the origin is air and its second
		// check also reports empty, the missing-ground case.
		if (level.m_8055_(origin.m_7495_()).m_60795_() && level.m_6425_(origin.m_7495_()).m_76178_())
			return false;

		// ---- clearance scan: bail if the surroundings are crowded ----
		for (BlockPos p : BlockPos.m_121940_(origin.m_7918_(-4, -2, -4), origin.m_7918_(4, 10, 4))) {
			BlockState s = level.m_8055_(p);
			if (s.m_204336_(BlockTags.f_13106_) || s.m_204336_(BlockTags.f_13035_) || (s.m_204336_(BlockTags.f_13078_) && p.m_123342_() > origin.m_123342_() + 1))
				return false;
		}

		// The first spire is placed before the second one is decided, and its returned parameters
		// fix the rope deck height.
		double[] spire = spire(level, origin, rand);

		// ---- MAYBE: a second pillar close by, connected by rope bridges ----
		if (rand.m_188501_() < 0.45f) {
			double a = rand.m_188500_() * Math.PI * 2;
			// nextInt(4) gives 0 to 3, so the second spire lands 9 to 12 blocks away; for example
			// angle 0 and dist 10 puts it at x + 10, same z.
			int dist = 9 + rand.m_188503_(4);
			int x2 = origin.m_123341_() + (int) Math.round(Math.cos(a) * dist);
			int z2 = origin.m_123343_() + (int) Math.round(Math.sin(a) * dist);
			BlockPos origin2 = new BlockPos(x2, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x2, z2), z2);
			// The second spire needs a height difference under 10, ground under it, and a pass
			// from clear, which uses a narrower box and skips the third tag.
			if (Math.abs(origin2.m_123342_() - origin.m_123342_()) < 10
					&& (!level.m_8055_(origin2.m_7495_()).m_60795_()
							|| !level.m_6425_(origin2.m_7495_()).m_76178_())
					&& clear(level, origin2)) {
				double[] spire2 = spire(level, origin2, rand);
				// Both tops in the first spire's vertical frame, taking the lower: heights 40 and
				// 30 with origin2 three blocks higher give min(40, 33) = 33.
				int deck = (int) Math.min(spire[0], spire2[0] + (origin2.m_123342_() - origin.m_123342_()));
				int ropes = 1 + (rand.m_188501_() < 0.4f ? 1 : 0);
				for (int r = 0; r < ropes; r++) {
					// y1 falls between 45% and 80% of deck (deck 33 gives 14 to 26); y2 converts
					// it to the second spire's frame and adds a jitter of -2 to +2.
					int y1 = (int) (deck * (0.45 + rand.m_188500_() * 0.35));
					int y2 = (y1 - (origin2.m_123342_() - origin.m_123342_())) + rand.m_188503_(5) - 2;
					Vec3 from = at(origin, spire, y1);
					Vec3 to = at(origin2, spire2, y2);
					rope(level, from, to, rand);
				}
			}
		}

		return true;
	}

	/**
	 * Same scan as the first clearance check but 7 wide, with only the first two tags and no
	 * height-limited third tag.
	 */
	boolean clear(WorldGenLevel level, BlockPos origin) {
		for (BlockPos p : BlockPos.m_121940_(origin.m_7918_(-3, -2, -3), origin.m_7918_(3, 10, 3))) {
			BlockState s = level.m_8055_(p);
			if (s.m_204336_(BlockTags.f_13106_) || s.m_204336_(BlockTags.f_13035_))
				return false;
		}
		return true;
	}

	// Grow one spire and return its bend parameters {height, phaseA, freq, ampBlocks} so a
	// connected neighbor can reconstruct the trunk line exactly (for rope attachment).
	double[] spire(WorldGenLevel level, BlockPos origin, RandomSource rand) {
		// nextInt(37) yields 0 to 36, so heights run 28 to 64 above the origin.
		int height = 28 + rand.m_188503_(37);
		double phaseA = rand.m_188500_() * Math.PI * 2;
		double freq = 0.11 + rand.m_188500_() * 0.08;
		double ampBlocks = 1.2 + rand.m_188500_() * 1.6;
		double[] params = {height, phaseA, freq, ampBlocks};

		int nextArm = 6 + rand.m_188503_(5);
		// Starting at -3 buries the base; t clamps to 0 below the origin, so the base is straight
		// and the bend grows linearly toward the top.
		for (int y = -3; y <= height; y++) {
			double t = Math.max(0, y) / (double) height;
			double bend = Math.sin(y * freq + phaseA) * ampBlocks * t;
			double bend2 = Math.cos(y * freq * 0.8 + phaseA) * ampBlocks * t;
			// Radius tapers from 1.6 at the base to 0.6 at the top, and layers below 3 get an
			// extra 0.8; at y = 0 it is 2.4, so r = 3.
			double radius = 1.6 - t * 1.0 + (y < 3 ? 0.8 : 0);

			int r = (int) Math.ceil(radius);
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					// Distances are measured from the exact bent centre, not its rounded block:
					// bend 1.3 rounds to 1, so ox = dx - 0.3. The extra 0.3 in the test fills the
					// ring's edge.
					double ox = dx - bend + Math.round(bend);
					double oz = dz - bend2 + Math.round(bend2);
					if (ox * ox + oz * oz > radius * radius + 0.3)
						continue;
					BlockPos p = origin.m_7918_((int) Math.round(bend) + dx, y, (int) Math.round(bend2) + dz);
					set(level, p, flesh(rand));

					// Drips start directly below an outer-ring block, only above
					// y 4, at a 7% chance each.
					if (y > 4 && rand.m_188501_() < 0.07f && (Math.abs(dx) == r || Math.abs(dz) == r))
						drip(level, p.m_7495_(), 2 + rand.m_188503_(7), rand);
				}
			}

			// First node lands at y 6 to 10, later ones 7 to 12 above the last, and none within 4
			// blocks of the top.
			if (y >= nextArm && y < height - 4) {
				nextArm = y + 7 + rand.m_188503_(6);
				BlockPos c = origin.m_7918_((int) Math.round(bend), y, (int) Math.round(bend2));
				node(level, c, rand);
				if (rand.m_188501_() < 0.65f)
					arm(level, c, rand);
			}
		}
		return params;
	}

	/**
	 * Must use the same bend formulas as spire; the added 0.5 puts the point at the block's centre
	 * instead of its corner.
	 */
	static Vec3 at(BlockPos origin, double[] params, int y) {
		double phaseA = params[1];
		double freq = params[2];
		double ampBlocks = params[3];
		double t = Math.max(0, y) / params[0];
		return new Vec3(origin.m_123341_() + Math.sin(y * freq + phaseA) * ampBlocks * t + 0.5,
				origin.m_123342_() + y,
				origin.m_123343_() + Math.cos(y * freq * 0.8 + phaseA) * ampBlocks * t + 0.5);
	}

	// Rope bridge: a sagging flesh/bone arc with hanging tendrils, drawn block by block.
	void rope(WorldGenLevel level, Vec3 a, Vec3 b, RandomSource rand) {
		// Sag is 22% to 37% of the span and peaks at t = 0.5 through 4t(1 - t). Three samples per
		// block of length keep the arc unbroken; a span of 10 gives 30 steps and a sag of 2.2 to
		// 3.7.
		double length = a.m_82554_(b);
		double sag = length * (0.22 + rand.m_188500_() * 0.15);
		int steps = (int) (length * 3);
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			double t = i / (double) steps;
			Vec3 p = a.m_165921_(b, t).m_82520_(0, -sag * 4 * t * (1 - t), 0);
			BlockPos bp = BlockPos.m_274446_(p);
			// Several samples round to the same block, so repeats are skipped and each block gets
			// one material roll and one drip roll.
			if (bp.equals(last))
				continue;
			last = bp;
			set(level, bp, rand.m_188501_() < 0.85f ? FleshBlocks.FLESH.m_49966_() : Blocks.f_50451_.m_49966_());
			if (t > 0.15 && t < 0.85 && rand.m_188501_() < 0.12f)
				set(level, bp.m_7495_(), FleshBlocks.FLESH.m_49966_());
			// The drip normally starts one block below; in 12% of cases where that block is
			// filled, for example by the thickening above, it starts two below instead.
			if (t > 0.1 && t < 0.9 && rand.m_188501_() < 0.3f)
				drip(level, bp.m_6625_(rand.m_188501_() < 0.12f && !level.m_8055_(bp.m_7495_()).m_60795_() ? 2 : 1), 2 + rand.m_188503_(9), rand);
		}
	}

	/**
	 * Returns the flesh block 75% of the time, otherwise the other block.
	 */
	BlockState flesh(RandomSource rand) {
		return rand.m_188501_() < 0.75f ? FleshBlocks.FLESH.m_49966_() : Blocks.f_50451_.m_49966_();
	}

	/**
	 * x² + 2y² + z² ≤ 5 gives a lump 5 wide and 3 tall: (2, 0, 1) scores 5 and is kept, while (2,
	 * 1, 0) scores 6 and is dropped.
	 */
	void node(WorldGenLevel level, BlockPos center, RandomSource rand) {
		for (int x = -2; x <= 2; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -2; z <= 2; z++)
					if (x * x + y * y * 2 + z * z <= 5)
						set(level, center.m_7918_(x, y, z), flesh(rand));

		// pillar eyes sit on the first air block next to the node's surface
		int eyes = 1 + rand.m_188503_(2);
		// One or two eyes, each facing a random one of four directions; if no air-after-solid step
		// is found within 5 blocks, that eye is skipped.
		for (int i = 0; i < eyes; i++) {
			Direction dir = Direction.m_122407_(rand.m_188503_(4));
			BlockPos spot = null;
			for (int d = 1; d <= 5; d++) {
				if (level.m_8055_(center.m_5484_(dir, d)).m_60795_() && !level.m_8055_(center.m_5484_(dir, d - 1)).m_60795_()) {
					spot = center.m_5484_(dir, d);
					break;
				}
			}
			if (spot == null)
				continue;
			// Entity creation can return null, in which case the eye is skipped.
			PillarEye eye = PillarEye.TYPE.m_20615_(level.m_6018_());
			if (eye != null) {
				// The inset pulls the eye 0.12 back toward the node so it sits against the
				// surface, and the same yaw is used for both its rotation and its attachment.
				double inset = 0.12;
				eye.m_7678_(spot.m_123341_() + 0.5 - dir.m_122429_() * inset, spot.m_123342_() + 0.05, spot.m_123343_() + 0.5 - dir.m_122431_() * inset, dir.m_122435_(), 0);
				eye.attach(dir.m_122435_());
				level.m_7967_(eye);
			}
		}

		if (rand.m_188501_() < 0.5f) {
			Direction d = Direction.m_122407_(rand.m_188503_(4));
			set(level, center.m_5484_(d, 2), Blocks.f_50701_.m_49966_());
		}
	}

	/**
	 * Each segment steps i + 1 outward and drops i²/6 with integer division: i = 1 to 6 gives
	 * drops of 0, 0, 1, 2, 4 and 6, so the arm droops more further out.
	 */
	void arm(WorldGenLevel level, BlockPos node, RandomSource rand) {
		double angle = rand.m_188500_() * Math.PI * 2;
		int length = 3 + rand.m_188503_(4);
		for (int i = 1; i <= length; i++) {
			BlockPos p = node.m_7918_((int) Math.round(Math.cos(angle) * (i + 1)), -(i * i) / 6, (int) Math.round(Math.sin(angle) * (i + 1)));
			set(level, p, flesh(rand));
			if (rand.m_188501_() < 0.75f)
				drip(level, p.m_7495_(), 3 + rand.m_188503_(10), rand);
		}
	}

	/**
	 * Walks down from start, writing links while the spot is air. A link is the tip when it is the
	 * last allowed one or the block below it is not air, so every strand drawn here ends in a tip.
	 * A non-air start or a length of 0 places nothing.
	 */
	void drip(WorldGenLevel level, BlockPos start, int length, RandomSource rand) {
		BlockPos p = start;
		for (int i = 0; i < length; i++) {
			boolean air = level.m_8055_(p).m_60795_();
			if (!air)
				break;
			boolean tip = (i == length - 1) || !level.m_8055_(p.m_7495_()).m_60795_();
			level.m_7731_(p, FleshBlocks.HANGING.m_49966_().m_61124_(FleshBlocks.HangingFlesh.TIP, tip), 2);
			if (tip)
				break;
			p = p.m_7495_();
		}
	}

	void set(WorldGenLevel level, BlockPos pos, BlockState state) {
		BlockState current = level.m_8055_(pos);
		// Writes only over air or states passing the other two checks; otherwise the existing
		// block stays.
		if (current.m_60795_() || current.m_247087_() || !current.m_60819_().m_76178_())
			level.m_7731_(pos, state, 2);
	}
}
