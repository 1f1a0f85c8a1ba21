// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A codec for one or more named fields of a json object. */
public abstract class MapCodec<A> {
    /** Host: reads the value from the object. */
    public abstract A hostDecode(JsonObject obj);

    /** Host: writes the value into the object. */
    public abstract void hostEncode(A value, JsonObject obj);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** Falls back to the value when the field is absent or malformed. */
    public MapCodec<A> orElse(A value) {
        MapCodec<A> self = this;
        return new MapCodec<A>() {
            @Override
            public A hostDecode(JsonObject obj) {
                try {
                    return self.hostDecode(obj);
                } catch (RuntimeException e) {
                    return value;
                }
            }

            @Override
            public void hostEncode(A v, JsonObject obj) { self.hostEncode(v, obj); }
        };
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<B>() {
            @Override
            public B hostDecode(JsonObject obj) { return to.apply(self.hostDecode(obj)); }

            @Override
            public void hostEncode(B v, JsonObject obj) { self.hostEncode(from.apply(v), obj); }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<A>() {
            @Override
            public A hostDecode(JsonElement json) {
                if (!json.isJsonObject()) throw new IllegalArgumentException("Not a json object: " + json);
                return self.hostDecode(json.getAsJsonObject());
            }

            @Override
            public JsonElement hostEncode(A value) {
                JsonObject o = new JsonObject();
                self.hostEncode(value, o);
                return o;
            }
        };
    }
}
