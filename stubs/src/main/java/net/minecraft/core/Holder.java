// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** unwrapKey */
    Optional<ResourceKey<T>> m_203543_();

    /** is(key) */
    default boolean m_203565_(ResourceKey<T> key) {
        return m_203543_().map(k -> k == key).orElse(false);
    }

    /** is(tag): the tag's host membership holds the value */
    default boolean m_203656_(TagKey<T> tag) {
        return tag.hostContains(m_203334_());
    }

    /** A registry entry: its key and, looked up lazily, its value. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final Supplier<T> value;

        public Reference(ResourceKey<T> key, Supplier<T> value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            T v = value.get();
            if (v == null)
                throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return v;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.ofNullable(key);
        }
    }
}
