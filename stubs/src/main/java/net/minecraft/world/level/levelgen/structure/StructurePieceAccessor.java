// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure;

public interface StructurePieceAccessor {
    /** addPiece */
    void m_142679_(StructurePiece piece);
}
