// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** The structures that were generated into a level, to ask which one covers a position. */
public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    /** host: remember a generated structure */
    public void hostAdd(StructureStart start) { starts.add(start); }

    /** getStructureWithPieceAt(pos, structure key): the start one of whose pieces holds pos, or INVALID */
    public StructureStart m_220488_(BlockPos pos, ResourceKey<Structure> key) {
        for (StructureStart s : starts) {
            ResourceKey<Structure> k = s.hostKey();
            if (k == null || !k.m_135782_().equals(key.m_135782_())) continue;
            if (s.hostPieceAt(pos)) return s;
        }
        return StructureStart.INVALID;
    }
}
