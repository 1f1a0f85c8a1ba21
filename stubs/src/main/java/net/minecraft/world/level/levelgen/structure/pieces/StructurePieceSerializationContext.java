// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure.pieces;

/** What a piece needs to save or load itself (nothing more in the stand-in). */
public class StructurePieceSerializationContext {
    public StructurePieceSerializationContext() { }
}
