// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraft.core.registries.Registries;

/** One part of a structure with its box; it writes its blocks chunk by chunk. */
public abstract class StructurePiece {
    protected final StructurePieceType f_73379_; // type
    protected BoundingBox f_73383_;              // boundingBox
    protected int f_73384_;                      // genDepth

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) {
        this.f_73379_ = type;
        this.f_73384_ = genDepth;
        this.f_73383_ = box;
    }

    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), new BoundingBox(tag.m_128451_("BBx0"), tag.m_128451_("BBy0"), tag.m_128451_("BBz0"),
                tag.m_128451_("BBx1"), tag.m_128451_("BBy1"), tag.m_128451_("BBz1")));
    }

    /** addAdditionalSaveData */
    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    /** postProcess: write the part of this piece inside the chunk box */
    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random,
            BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);

    /** getBoundingBox */
    public BoundingBox m_73547_() { return f_73383_; }

    /** getGenDepth */
    public int m_73548_() { return f_73384_; }

    /** getType */
    public StructurePieceType m_214006_() { return f_73379_; }

    /** createTag */
    public final CompoundTag m_192646_(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        ResourceLocation id = ForgeRegistry.of(Registries.f_256786_).getKey(f_73379_);
        tag.m_128359_("id", id == null ? "unregistered" : id.toString());
        tag.m_128405_("BBx0", f_73383_.minX());
        tag.m_128405_("BBy0", f_73383_.minY());
        tag.m_128405_("BBz0", f_73383_.minZ());
        tag.m_128405_("BBx1", f_73383_.maxX());
        tag.m_128405_("BBy1", f_73383_.maxY());
        tag.m_128405_("BBz1", f_73383_.maxZ());
        tag.m_128405_("GD", f_73384_);
        this.m_183620_(context, tag);
        return tag;
    }
}
