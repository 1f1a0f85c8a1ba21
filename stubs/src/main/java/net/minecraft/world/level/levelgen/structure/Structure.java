// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

/** A structure: finds where it can start in a chunk and lays out its pieces there. */
public abstract class Structure {
    protected final Structure.StructureSettings f_226555_; // settings

    protected Structure(Structure.StructureSettings settings) { this.f_226555_ = settings; }

    /** simpleCodec: reads the shared settings of the structure file and builds the structure */
    public static <S extends Structure> Codec<S> m_226607_(Function<Structure.StructureSettings, S> factory) {
        return Codec.of(json -> factory.apply(StructureSettings.hostDecode(json)), s -> s.f_226555_.hostEncode());
    }

    /** findGenerationPoint */
    protected abstract Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context);

    /** type */
    public abstract StructureType<?> m_213658_();

    /**
     * host: generate this structure as the game would in the given chunk: find its start, build its
     * pieces, then let each piece write itself chunk by chunk over its box (no neighbour updates,
     * as in world generation). The start is remembered by the level's structure manager.
     */
    public StructureStart hostGenerate(ServerLevel level, ResourceKey<Structure> key, ChunkPos chunk, long seed) {
        ChunkGenerator gen = ChunkGenerator.hostOf(level);
        GenerationContext ctx = new GenerationContext(gen, new RandomState(seed), chunk, level);
        Optional<GenerationStub> stub = m_214086_(ctx);
        if (stub.isEmpty()) return StructureStart.INVALID;
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        StructureStart start = new StructureStart(key, builder.hostPieces());
        if (!start.m_73603_()) return start;
        BoundingBox box = start.hostBox();
        level.hostWorldgenDepth++;
        try {
            for (int cx = box.minX() >> 4; cx <= box.maxX() >> 4; cx++)
                for (int cz = box.minZ() >> 4; cz <= box.maxZ() >> 4; cz++) {
                    BoundingBox chunkBox = new BoundingBox(cx << 4, Math.max(box.minY(), level.m_141937_()), cz << 4,
                            (cx << 4) + 15, Math.min(box.maxY(), level.m_151558_() - 1), (cz << 4) + 15);
                    ChunkPos cp = new ChunkPos(cx, cz);
                    RandomSource random = RandomSource.m_216335_(seed ^ (cx * 341873128712L + cz * 132897987541L));
                    for (StructurePiece p : start.m_73602_()) {
                        if (p.m_73547_().hostIntersects(chunkBox))
                            p.m_213694_(level, level.m_215010_(), gen, random, chunkBox, cp, stub.get().position());
                    }
                }
        } finally {
            level.hostWorldgenDepth--;
        }
        level.m_215010_().hostAdd(start);
        return start;
    }

    /** The settings every structure file carries (biomes, step, terrain adaptation), kept as read. */
    public static class StructureSettings {
        private final JsonObject raw;

        public StructureSettings(JsonObject raw) { this.raw = raw == null ? new JsonObject() : raw; }

        static StructureSettings hostDecode(JsonElement json) {
            return new StructureSettings(json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
        }

        JsonElement hostEncode() { return raw.deepCopy(); }
    }

    /** What a structure looks at to decide where it starts. */
    public static class GenerationContext {
        private final ChunkGenerator chunkGenerator;
        private final RandomState randomState;
        private final ChunkPos chunkPos;
        private final LevelHeightAccessor heightAccessor;

        public GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {
            this.chunkGenerator = chunkGenerator;
            this.randomState = randomState;
            this.chunkPos = chunkPos;
            this.heightAccessor = heightAccessor;
        }

        /** chunkGenerator */
        public ChunkGenerator f_226622_() { return chunkGenerator; }

        /** randomState */
        public RandomState f_226624_() { return randomState; }

        /** chunkPos */
        public ChunkPos f_226628_() { return chunkPos; }

        /** heightAccessor */
        public LevelHeightAccessor f_226629_() { return heightAccessor; }
    }

    /** Where a structure starts and how it adds its pieces. */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
