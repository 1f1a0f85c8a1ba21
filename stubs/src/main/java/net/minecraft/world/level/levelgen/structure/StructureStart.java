// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;

/** A generated structure: its pieces and their overall box. */
public class StructureStart {
    public static final StructureStart INVALID = new StructureStart(null, List.of());

    private final ResourceKey<Structure> key;
    private final List<StructurePiece> pieces;
    private final BoundingBox box;

    public StructureStart(ResourceKey<Structure> key, List<StructurePiece> pieces) {
        this.key = key;
        this.pieces = List.copyOf(pieces);
        BoundingBox b = null;
        for (StructurePiece p : pieces) {
            BoundingBox pb = p.m_73547_();
            if (b == null) b = new BoundingBox(pb.minX(), pb.minY(), pb.minZ(), pb.maxX(), pb.maxY(), pb.maxZ());
            else b.hostEncapsulate(pb);
        }
        this.box = b;
    }

    /** isValid */
    public boolean m_73603_() { return !pieces.isEmpty(); }

    /** getPieces */
    public List<StructurePiece> m_73602_() { return pieces; }

    /** host: the overall box, or null when empty */
    public BoundingBox hostBox() { return box; }

    /** host: the structure's registry key, if known */
    public ResourceKey<Structure> hostKey() { return key; }

    /** host: does one of the pieces hold the position */
    public boolean hostPieceAt(BlockPos pos) {
        for (StructurePiece p : pieces) if (p.m_73547_().m_71051_(pos)) return true;
        return false;
    }
}
