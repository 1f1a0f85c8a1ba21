// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * A two-way converter between a value and its serialized form. The stand-in serializes to gson's
 * json tree (the host's plain methods hostDecode / hostEncode) in place of DataFixerUpper's DynamicOps.
 */
public interface Codec<A> {
    /** Host: reads a value; throws IllegalArgumentException on malformed input. */
    A hostDecode(JsonElement json);

    /** Host: writes a value. */
    JsonElement hostEncode(A value);

    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);

    static <A> Codec<A> of(Function<JsonElement, A> decode, Function<A, JsonElement> encode) {
        return new Codec<A>() {
            @Override
            public A hostDecode(JsonElement json) {
                try {
                    return decode.apply(json);
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("Cannot decode " + json + ": " + e.getMessage(), e);
                }
            }

            @Override
            public JsonElement hostEncode(A value) { return encode.apply(value); }
        };
    }

    /** A codec with no serialized fields: every decode yields the supplier's value. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return of(json -> value.get(), v -> new JsonObject());
    }

    static <A> Codec<A> unit(A value) {
        return unit(() -> value);
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<A>() {
            @Override
            public A hostDecode(JsonObject obj) {
                JsonElement e = obj.get(name);
                if (e == null) throw new IllegalArgumentException("No key " + name + " in " + obj);
                return self.hostDecode(e);
            }

            @Override
            public void hostEncode(A value, JsonObject obj) { obj.add(name, self.hostEncode(value)); }
        };
    }

    default MapCodec<java.util.Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<java.util.Optional<A>>() {
            @Override
            public java.util.Optional<A> hostDecode(JsonObject obj) {
                JsonElement e = obj.get(name);
                return e == null ? java.util.Optional.empty() : java.util.Optional.of(self.hostDecode(e));
            }

            @Override
            public void hostEncode(java.util.Optional<A> value, JsonObject obj) {
                value.ifPresent(v -> obj.add(name, self.hostEncode(v)));
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                v -> java.util.Objects.equals(v, defaultValue) ? java.util.Optional.empty() : java.util.Optional.of(v));
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return of(json -> to.apply(self.hostDecode(json)), v -> self.hostEncode(from.apply(v)));
    }
}
