// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

import java.util.List;

/** A list of registry entries, as a configuration names them. */
public interface HolderSet<T> extends Iterable<Holder<T>> {
    /** contains */
    boolean m_203333_(Holder<T> holder);

    /** direct(holders) */
    static <T> HolderSet<T> m_205800_(List<? extends Holder<T>> holders) {
        List<Holder<T>> copy = List.copyOf(holders);
        return new HolderSet<>() {
            @Override
            public boolean m_203333_(Holder<T> holder) {
                return copy.stream().anyMatch(h -> h.m_203334_() == holder.m_203334_());
            }

            @Override
            public java.util.Iterator<Holder<T>> iterator() {
                return copy.iterator();
            }
        };
    }
}
