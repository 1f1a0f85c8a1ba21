// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/** Writes, reads and copies one kind of synced value. */
public interface EntityDataSerializer<T> {
    /** write */
    void m_6856_(FriendlyByteBuf buf, T value);

    /** read */
    T m_6709_(FriendlyByteBuf buf);

    /** copy */
    default T m_7020_(T value) { return value; }

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }

    /** simple(writer, reader) */
    static <T> EntityDataSerializer<T> m_238095_(java.util.function.BiConsumer<FriendlyByteBuf, T> w, java.util.function.Function<FriendlyByteBuf, T> r) {
        return new EntityDataSerializer<>() {
            public void m_6856_(FriendlyByteBuf buf, T v) { w.accept(buf, v); }
            public T m_6709_(FriendlyByteBuf buf) { return r.apply(buf); }
        };
    }
}
