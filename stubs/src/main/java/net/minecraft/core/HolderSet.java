// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

/** A list of registry entries, as a configuration names them. */
public interface HolderSet<T> extends Iterable<Holder<T>> {
}
