// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

/** The kind of a structure, with the codec that reads one from its data file. */
@FunctionalInterface
public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
