/*
 * Defines a structure that is placed only where the ground is roughly flat and above sea level,
 * and that has one piece. Generation samples surface heights around a block position taken from
 * the chunk and, on success, returns a stub that adds a Piece centred there. The piece stores its
 * centre in NBT and, for each chunk box it must fill, passes that box to ArenaBuilder. TYPE and
 * PIECE start null, so they must be assigned before generation or piece loading.
 */
package net.mcreator.spiderstitanfall.worldroot;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * The Worldroot: a structure made of a single piece whose blocks are written
 * by {@link ArenaBuilder}, without .nbt files.
 */
public class WorldrootStructure extends Structure {
	public static final Codec<WorldrootStructure> CODEC = m_226607_(WorldrootStructure::new);
	public static StructureType<WorldrootStructure> TYPE;
	public static StructurePieceType PIECE;

	public WorldrootStructure(StructureSettings s) {
		super(s);
	}

	@Override
	protected Optional<GenerationStub> m_214086_(GenerationContext ctx) {
		ChunkPos cp = ctx.f_226628_();
		int x = cp.m_151390_(), z = cp.m_151393_();
		ChunkGenerator gen = ctx.f_226622_();
		int y = gen.m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());
		// Require a flat footprint (8 samples at radius 12) above sea level.
		int lo = 999, hi = -999;
		// lo and hi start at sentinels so the first sample sets both. Heights 70 to 77 give a
		// spread of 7 and pass, while 70 to 79 fail.
		for (int k = 0; k < 8; k++) {
			double a = k * Math.PI / 4;
			// Samples every 45°; the int cast truncates, so diagonal samples land at offset (8,
			// 8), since cos 45° × 12 ≈ 8.49.
			int h = gen.m_223235_(x + (int) (Math.cos(a) * 12), z + (int) (Math.sin(a) * 12),
					Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());
			lo = Math.min(lo, h);
			hi = Math.max(hi, h);
		}
		// The centre height y is checked only against sea level and is not part of the spread.
		if (hi - lo > 8 || y <= gen.m_6337_())
			return Optional.empty();
		BlockPos at = new BlockPos(x, y, z);
		return Optional.of(new GenerationStub(at, b -> b.m_142679_(new Piece(at))));
	}

	@Override
	public StructureType<?> m_213658_() {
		return TYPE;
	}

	public static class Piece extends StructurePiece {
		final BlockPos centre;

		Piece(BlockPos at) {
			// The box spans 35 × 27 × 35 blocks: 17 each way horizontally, 8 below and 18 above
			// the centre.
			super(PIECE, 0, new BoundingBox(at.m_123341_() - 17, at.m_123342_() - 8, at.m_123343_() - 17,
					at.m_123341_() + 17, at.m_123342_() + 18, at.m_123343_() + 17));
			this.centre = at;
		}

		public Piece(CompoundTag tag) {
			super(PIECE, tag);
			this.centre = new BlockPos(tag.m_128451_("cx"), tag.m_128451_("cy"), tag.m_128451_("cz"));
		}

		/**
		 * These keys must match the ones read by the tag constructor.
		 */
		@Override
		protected void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag) {
			tag.m_128405_("cx", centre.m_123341_());
			tag.m_128405_("cy", centre.m_123342_());
			tag.m_128405_("cz", centre.m_123343_());
		}

		@Override
		public void m_213694_(WorldGenLevel world, StructureManager mgr, ChunkGenerator gen,
								RandomSource rand, BoundingBox box, ChunkPos chunk, BlockPos pivot) {
			// Block placement is delegated to ArenaBuilder for this chunk's box.
			ArenaBuilder.build(world, centre, box);
		}
	}
}
