package net.mcreator.spiderstitanfall.worldroot;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Builds the worldroot arena: a cleared circular field with a mixed floor
 * and rim ring, a small pad with the altar in the center, a ring of stone
 * pillars with vines, and scattered decoration. Block placement is clipped
 * to the given bounding box when one is set.
 */
final class ArenaBuilder {
	private final WorldGenLevel l;
	private final BoundingBox box;

	private ArenaBuilder(WorldGenLevel l, BoundingBox box) {
		this.l = l;
		this.box = box;
	}

	static void build(WorldGenLevel level, BlockPos c, BoundingBox bounds) {
		// The seed derives from c alone, so the same centre always yields the same arena.
		new ArenaBuilder(level, bounds).run(c, RandomSource.m_216335_(c.m_121878_() * 31L + 7L));
	}

	private void run(BlockPos c, RandomSource r) {
		// --- Floor: circular field, material noise, rim ring ---
		for (int dx = -15; dx <= 15; dx++) {
			for (int dz = -15; dz <= 15; dz++) {
				double d = Math.sqrt(dx * dx + dz * dz);
				// Columns within 15.4 of the centre form the field; the space above them is
				// cleared up to 16 blocks.
				if (d > 15.4)
					continue; // outside the circular field
				BlockPos col = c.m_7918_(dx, 0, dz);
				// Clear the space above the field
				for (int dy = 0; dy <= 16; dy++)
					set(l, col.m_6630_(dy), Blocks.f_50016_.m_49966_());
				// Fill holes beneath the floor so it rests on solid ground
				for (int dy = 2; dy <= 6; dy++)
					if (get(col.m_6625_(dy)).m_60795_() || get(col.m_6625_(dy)).m_247087_())
						set(l, col.m_6625_(dy), Blocks.f_50069_.m_49966_());
				// Drawn for every field column, even where unused, so the random sequence does not
				// depend on which branch runs.
				double n = r.m_188500_();
				BlockState floor;
				// The ring band is 13-14.5 from the centre: 60% first block, 40% second.
				if (d > 13.0 && d < 14.5) {
					// rim ring
					floor = n < 0.6 ? Blocks.f_50079_.m_49966_() : Blocks.f_50652_.m_49966_();
				} else if (d < 3.0) {
					// center pad under the altar
					floor = Blocks.f_152555_.m_49966_();
				} else {
					// Shares: 35%, 20%, 20%, 15%, 10%.
					floor = n < 0.35 ? Blocks.f_50223_.m_49966_()
							: n < 0.55 ? Blocks.f_50224_.m_49966_()
							: n < 0.75 ? Blocks.f_152544_.m_49966_()
							: n < 0.9 ? Blocks.f_50222_.m_49966_()
									: Blocks.f_152549_.m_49966_();
				}
				set(l, col.m_7495_(), floor);
				// A plant goes at floor level +0 on one in three of these columns only.
				if (floor.m_60713_(Blocks.f_152544_) && r.m_188503_(3) == 0) {
					set(l, col, r.m_188499_() ? Blocks.f_152543_.m_49966_() : Blocks.f_50035_.m_49966_());
				}
			}
		}
		// --- Center pad: outer ring and inner fill, altar on top ---
		for (int dx = -2; dx <= 2; dx++)
			for (int dz = -2; dz <= 2; dz++)
				if (dx * dx + dz * dz <= 5)
					set(l, c.m_7918_(dx, 0, dz),
							(Math.abs(dx) == 2 || Math.abs(dz) == 2) ? Blocks.f_50645_.m_49966_() : Blocks.f_50223_.m_49966_());
		set(l, c.m_6630_(1), Worldroot.ALTAR.m_49966_());
		// --- Pillars in a ring around the center ---
		for (int i = 0; i < 10; i++) {
			// 10 pillars 36° apart at radius 12.5, just inside the rim ring.
			double a = i * Math.PI * 2 / 10;
			BlockPos p = c.m_7918_((int) Math.round(Math.cos(a) * 12.5), 0, (int) Math.round(Math.sin(a) * 12.5));
			// Height 3-7.
			int h = 3 + r.m_188503_(5);
			for (int k = 0; k < h; k++)
				set(l, p.m_6630_(k), k == h - 1 && r.m_188499_() ? Blocks.f_50224_.m_49966_() : r.m_188503_(3) == 0 ? Blocks.f_50223_.m_49966_() : Blocks.f_50222_.m_49966_());
			// vines clinging to some sides, attached to the face toward the pillar
			for (Direction d : Direction.Plane.HORIZONTAL)
				if (r.m_188503_(3) == 0)
					for (int k = 1; k < h; k++)
						set(l, p.m_6630_(k).m_121945_(d), Blocks.f_50191_.m_49966_()
								.m_61124_(BlockStateProperties.f_61368_, d == Direction.SOUTH)
								.m_61124_(BlockStateProperties.f_61370_, d == Direction.NORTH)
								.m_61124_(BlockStateProperties.f_61369_, d == Direction.WEST)
								.m_61124_(BlockStateProperties.f_61371_, d == Direction.EAST));
		}
		// --- Scatter decoration on empty floor spots ---
		for (int i = 0; i < 40; i++) {
			// Distance 4-14, truncated toward zero, keeps decoration off the centre pad.
			double a = r.m_188500_() * Math.PI * 2, d = 4 + r.m_188500_() * 10;
			BlockPos p = c.m_7918_((int) (Math.cos(a) * d), 0, (int) (Math.sin(a) * d));
			// Only air spots, so pillars, vines, the pad and earlier decoration are never
			// overwritten.
			boolean first = r.m_188503_(4) == 0;
			if (!get(p).m_60795_())
				continue;
			set(l, p, first ? Blocks.f_50275_.m_49966_() : Blocks.f_220833_.m_49966_());
		}
	}

	private void tree(WorldGenLevel l, RandomSource r, BlockPos b) {
		// 2x2 trunk of 8-10 blocks with a rounded leaf crown
		BlockState log = Blocks.f_50004_.m_49966_();
		BlockState leaf = Blocks.f_50055_.m_49966_().m_61124_(BlockStateProperties.f_61447_, true);
		int h = 8 + r.m_188503_(3);
		for (int k = 0; k < h; k++)
			for (int x = 0; x < 2; x++)
				for (int z = 0; z < 2; z++)
					set(l, b.m_7918_(x, k, z), log);
		// two blocks flaring outward from each side of the trunk base
		for (Direction d : Direction.Plane.HORIZONTAL) {
			BlockPos p = b.m_5484_(d, d.m_122421_() == Direction.AxisDirection.POSITIVE ? 2 : 1);
			set(l, p, Blocks.f_220833_.m_49966_());
			set(l, p.m_121945_(d), Blocks.f_220833_.m_49966_());
		}
		// crown: flattened leaf sphere around the trunk top
		for (int dx = -4; dx <= 5; dx++)
			for (int dz = -4; dz <= 5; dz++)
				for (int dy = -2; dy <= 2; dy++) {
					double d = Math.sqrt((dx - 0.5) * (dx - 0.5) + (dz - 0.5) * (dz - 0.5) + dy * dy * 2.2);
					BlockPos p = b.m_7918_(dx, h + dy, dz);
					if (d < 4.6 && r.m_188501_() < 0.92 && get(p).m_60795_())
						set(l, p, leaf);
				}
	}

	/**
	 * Clipping consumes no randomness, so every box sees the same layout and the clipped pieces
	 * line up. A null box places everywhere.
	 */
	private void set(WorldGenLevel l, BlockPos p, BlockState s) {
		if (box == null || box.m_71051_(p))
			l.m_7731_(p, s, 2);
	}

	/**
	 * Reads are not clipped to the box.
	 */
	BlockState get(BlockPos p) {
		return l.m_8055_(p);
	}
}
