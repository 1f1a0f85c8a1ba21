package net.mcreator.spiderstitanfall.lavaqueen;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * The Lava Queen's arena (structure spiders_titanfall:lava_queen_arena): a round floor of radius
 * 15.5 with the Infernal Altar on its centre, rune rings and spokes that the altar floods with lava
 * during the fight, a low rim wall with pillars, and a moat of lava around it all. One piece; its
 * blocks are written by {@link #build} without .nbt files, and the altar calls the same build to
 * repair the arena after a fight.
 */
public class LavaArenaStructure extends Structure {
	public static final Codec<LavaArenaStructure> CODEC = m_226607_(LavaArenaStructure::new);
	/**
	 * Assigned in LavaQueen.register before any structure or piece is made.
	 */
	public static StructureType<LavaArenaStructure> TYPE;
	public static StructurePieceType PIECE;

	/** Floor radius, matching the altar's 15.5-block arena bound and its dome. */
	static final double FLOOR = 15.5;
	/** The rune rings and spokes stay within 13 blocks, the altar's flood radius. */
	static final double RUNES = 13.0;
	/** Outer radius of the lava moat. */
	static final double MOAT = 17.5;
	/** Air cleared above the floor. */
	static final int CLEAR = 14;

	/** Rune blocks of the two kinds the altar floods (kind 0 and kind 1), the floor and the rim. */
	static final Block RUNE_RING = Blocks.f_50450_, RUNE_SPOKE = Blocks.f_50737_, FLOOR_BLOCK = Blocks.f_50735_, RIM = Blocks.f_50730_;

	public LavaArenaStructure(StructureSettings s) {
		super(s);
	}

	/** The box the whole arena occupies around {@code centre}, the floor block under the altar. */
	public static BoundingBox area(BlockPos centre) {
		int r = (int) Math.ceil(MOAT) + 1;
		return new BoundingBox(centre.m_123341_() - r, centre.m_123342_() - 5, centre.m_123343_() - r,
				centre.m_123341_() + r, centre.m_123342_() + CLEAR + 1, centre.m_123343_() + r);
	}

	/**
	 * Writes the arena around {@code centre} (the floor block under the altar), only inside
	 * {@code box}. A fresh build ({@code repair} false) also sets the altar on the centre; a repair
	 * leaves the altar block and its state alone and only writes blocks that differ from the plan,
	 * so fire, craters and leftover lava are put right.
	 */
	public static void build(LevelAccessor level, BlockPos centre, BoundingBox box, boolean repair) {
		int r = (int) Math.ceil(MOAT);
		for (int dx = -r; dx <= r; dx++) {
			for (int dz = -r; dz <= r; dz++) {
				double d = Math.sqrt(dx * dx + dz * dz);
				if (d > MOAT)
					continue;
				BlockPos col = centre.m_7918_(dx, 0, dz);
				// Foundation: holes and liquids under the floor or moat are filled 4 deep.
				for (int dy = 1; dy <= 4; dy++) {
					BlockPos p = col.m_6625_(dy);
					BlockState s = level.m_8055_(p);
					if (s.m_60795_() || s.m_247087_() || !s.m_60819_().m_76178_())
						set(level, box, p, FLOOR_BLOCK.m_49966_(), repair);
				}
				if (d > FLOOR) {
					// the moat: lava level with the floor, open sky above
					set(level, box, col, Blocks.f_49991_.m_49966_(), repair);
					for (int dy = 1; dy <= CLEAR; dy++)
						set(level, box, col.m_6630_(dy), Blocks.f_50016_.m_49966_(), repair);
					continue;
				}
				set(level, box, col, floor(dx, dz, d), repair);
				for (int dy = 1; dy <= CLEAR; dy++) {
					// The altar's own block is left to the fresh build below.
					if (dx == 0 && dz == 0 && dy == 1)
						continue;
					set(level, box, col.m_6630_(dy), above(dx, dy, dz, d), repair);
				}
			}
		}
		if (!repair)
			set(level, box, centre.m_7494_(), LavaQueen.ALTAR.m_49966_(), false);
	}

	/**
	 * The floor block at (dx, dz), d from the centre: kind-0 runes on rings at 5 and 10 blocks,
	 * kind-1 runes on eight spokes from 3 to 13 blocks, rim blocks on the outer ring and under
	 * the pedestal, plain floor elsewhere.
	 */
	static BlockState floor(int dx, int dz, double d) {
		if (d >= FLOOR - 1)
			return RIM.m_49966_();
		if (d < 2.5)
			return RIM.m_49966_();
		if (d <= RUNES) {
			if ((d >= 5 && d < 6) || (d >= 10 && d < 11))
				return RUNE_RING.m_49966_();
			// Eight spokes, one every 45°: on an axis or a diagonal, within a block's width.
			boolean axis = dx == 0 || dz == 0;
			boolean diagonal = Math.abs(Math.abs(dx) - Math.abs(dz)) == 0;
			if (d >= 3 && (axis || diagonal))
				return RUNE_SPOKE.m_49966_();
		}
		return FLOOR_BLOCK.m_49966_();
	}

	/**
	 * What stands {@code dy} above the floor: the rim wall one high on the outer ring, pillars
	 * four high at the eight compass points of the rim, air everywhere else.
	 */
	static BlockState above(int dx, int dy, int dz, double d) {
		if (d >= FLOOR - 1) {
			boolean pillar = (dx == 0 || dz == 0 || Math.abs(dx) == Math.abs(dz));
			if (dy == 1 || (pillar && dy <= 4))
				return RIM.m_49966_();
		}
		return Blocks.f_50016_.m_49966_();
	}

	/**
	 * Writes one block if it lies in the box. A repair writes only where the block differs, so an
	 * intact arena is left untouched.
	 */
	static void set(LevelAccessor level, BoundingBox box, BlockPos p, BlockState s, boolean repair) {
		if (box != null && !box.m_71051_(p))
			return;
		if (repair && level.m_8055_(p).equals(s))
			return;
		level.m_7731_(p, s, repair ? 3 : 2);
	}

	@Override
	protected Optional<GenerationStub> m_214086_(GenerationContext ctx) {
		ChunkPos cp = ctx.f_226628_();
		int x = cp.m_151390_(), z = cp.m_151393_();
		ChunkGenerator gen = ctx.f_226622_();
		int y = gen.m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());
		// Needs fairly flat dry ground: 8 samples on the moat's edge within 6 blocks of each other,
		// and the centre above sea level.
		int lo = 999, hi = -999;
		for (int k = 0; k < 8; k++) {
			double a = k * Math.PI / 4;
			int h = gen.m_223235_(x + (int) (Math.cos(a) * MOAT), z + (int) (Math.sin(a) * MOAT), Heightmap.Types.WORLD_SURFACE_WG,
					ctx.f_226629_(), ctx.f_226624_());
			lo = Math.min(lo, h);
			hi = Math.max(hi, h);
		}
		if (hi - lo > 6 || y <= gen.m_6337_())
			return Optional.empty();
		// The surface block becomes the floor, so the altar stands on the old ground level.
		BlockPos centre = new BlockPos(x, y - 1, z);
		return Optional.of(new GenerationStub(centre, b -> b.m_142679_(new Piece(centre))));
	}

	@Override
	public StructureType<?> m_213658_() {
		return TYPE;
	}

	public static class Piece extends StructurePiece {
		final BlockPos centre;

		Piece(BlockPos centre) {
			super(PIECE, 0, area(centre));
			this.centre = centre;
		}

		public Piece(CompoundTag tag) {
			super(PIECE, tag);
			// These keys must match the ones written in m_183620_.
			this.centre = new BlockPos(tag.m_128451_("cx"), tag.m_128451_("cy"), tag.m_128451_("cz"));
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag) {
			tag.m_128405_("cx", centre.m_123341_());
			tag.m_128405_("cy", centre.m_123342_());
			tag.m_128405_("cz", centre.m_123343_());
		}

		@Override
		public void m_213694_(WorldGenLevel world, StructureManager mgr, ChunkGenerator gen, RandomSource rand, BoundingBox box, ChunkPos chunk, BlockPos pivot) {
			// Each chunk writes its own slice of the arena.
			build(world, centre, box, false);
		}
	}
}
