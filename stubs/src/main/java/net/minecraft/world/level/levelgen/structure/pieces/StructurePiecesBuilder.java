// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;

/** Collects the pieces a structure's generation stub adds. */
public class StructurePiecesBuilder implements StructurePieceAccessor {
    private final List<StructurePiece> pieces = new ArrayList<>();

    /** addPiece */
    @Override
    public void m_142679_(StructurePiece piece) { pieces.add(piece); }

    /** host: the pieces */
    public List<StructurePiece> hostPieces() { return pieces; }
}
