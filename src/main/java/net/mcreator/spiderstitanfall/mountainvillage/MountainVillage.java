/*
 * Defines a worldgen structure that picks a fairly flat spot around a chunk's centre and places a
 * single piece there, which then hands all block placement to VillageBuilder. The register handler
 * sets TYPE and PIECE on the mod event bus, and it must run before any Piece is built, because
 * both Piece constructors pass PIECE to super. m_214086_ samples heights to accept or reject the
 * chunk, then anchors the piece at the lowest ring sample.
 */
package net.mcreator.spiderstitanfall.mountainvillage;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MountainVillage extends Structure {
    public static final Codec<MountainVillage> CODEC = m_226607_(MountainVillage::new);
    public static StructureType<MountainVillage> TYPE;
    public static StructurePieceType PIECE;
    /**
     * Half-width and upward reach of the piece's box, so the box spans 73 blocks in x and z and 91
     * blocks in y (14 below the centre up to 76 above).
     */
    static final int HR = 36, TOP = 76;

    public MountainVillage(StructureSettings s) { super(s); }

    @SubscribeEvent
    public static void register(RegisterEvent e) {
        e.register(Registries.f_256938_, h -> {
            TYPE = () -> CODEC;
            h.register(new ResourceLocation("spiders_titanfall", "mountain_village"), TYPE);
        });
        e.register(Registries.f_256786_, h -> {
            // Rebuilds a saved piece from its tag alone, via the constructor that reads cx, cy and
            // cz.
            PIECE = (ctx, tag) -> new Piece(tag);
            h.register(new ResourceLocation("spiders_titanfall", "mountain_village_piece"), PIECE);
        });
    }

    @Override protected Optional<GenerationStub> m_214086_(GenerationContext ctx) {
        ChunkPos cp = ctx.f_226628_();
        int cx = cp.m_151390_(), cz = cp.m_151393_();
        ChunkGenerator gen = ctx.f_226622_();
        // This centre height serves only the lower-limit test, while the piece's base comes from
        // min.
        int y = gen.m_223235_(cx, cz, Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());

        // sample 8 points on a ring around the centre to require fairly flat ground
        int min = 999, max = -999;
        for (int i = 0; i < 8; i++) {
            // Angles step by 45 degrees and the int casts truncate toward zero, so axis points sit
            // 11 blocks out and diagonal ones sit at offsets of 7 (11 × 0.707 ≈ 7.78).
            double a = i * Math.PI / 4;
            int ny = gen.m_223235_(cx + (int)(Math.cos(a) * 11), cz + (int)(Math.sin(a) * 11), Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());
            min = Math.min(min, ny); max = Math.max(max, ny);
        }
        // Rejects a ring spread over 7 blocks, a y at or below gen.m_6337_() + 1, or a span of TOP
        // above the lowest ring sample that passes the level's limit.
        if (max - min > 7 || y <= gen.m_6337_() + 1 || min + TOP > ctx.f_226629_().m_151558_()) return Optional.empty();

        // Anchoring at min seats the piece on the lowest ring sample rather than on the centre
        // height.
        BlockPos pos = new BlockPos(cx, min, cz);
        return Optional.of(new GenerationStub(pos, b -> b.m_142679_(new Piece(pos))));
    }

    @Override public StructureType<?> m_213658_() { return TYPE; }

    public static class Piece extends StructurePiece {
        final BlockPos centre;
        /**
         * For a centre of (100, 70, 200), the box runs over x 64..136, y 56..146 and z 164..236.
         */
        Piece(BlockPos p) { super(PIECE, 0, new BoundingBox(p.m_123341_()-HR, p.m_123342_()-14, p.m_123343_()-HR,
                                                            p.m_123341_()+HR, p.m_123342_()+TOP, p.m_123343_()+HR));
                             centre = p; }
        public Piece(CompoundTag t) { super(PIECE, t); centre = new BlockPos(t.m_128451_("cx"), t.m_128451_("cy"), t.m_128451_("cz")); }
        /**
         * The keys must match the ones read by the tag constructor, or a reloaded piece loses its
         * centre.
         */
        @Override protected void m_183620_(StructurePieceSerializationContext c, CompoundTag t) {
            t.m_128405_("cx", centre.m_123341_()); t.m_128405_("cy", centre.m_123342_()); t.m_128405_("cz", centre.m_123343_()); }

        @Override public void m_213694_(WorldGenLevel level, StructureManager sm, ChunkGenerator g, RandomSource r,
                                          BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
            // Forwards this call's box with the stored centre, which stays the same on every call.
            new VillageBuilder(level, box, centre).build();
        }
    }
}
