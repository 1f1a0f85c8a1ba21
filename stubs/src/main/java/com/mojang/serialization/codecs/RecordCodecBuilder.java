// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.serialization.codecs;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * Builds a codec for a record-like object from codecs of its fields: each field is read from the
 * json object, then the constructor passed to apply gets the values in group order.
 */
public final class RecordCodecBuilder<O, F> {
    final Function<JsonObject, F> decoder;
    final BiConsumer<O, JsonObject> encoder;

    RecordCodecBuilder(Function<JsonObject, F> decoder, BiConsumer<O, JsonObject> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    void write(O value, JsonObject obj) { encoder.accept(value, obj); }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec::hostDecode, (o, obj) -> codec.hostEncode(getter.apply(o), obj));
    }

    public static <O> Instance<O> instance() { return new Instance<>(); }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> b = builder.apply(new Instance<>());
        return new MapCodec<O>() {
            @Override
            public O hostDecode(JsonObject obj) { return b.decoder.apply(obj); }

            @Override
            public void hostEncode(O value, JsonObject obj) { b.write(value, obj); }
        };
    }

    public static final class Instance<O> {
        Instance() {}

        /**
         * Only the five-field group exists in this stub, while DataFixerUpper's Instance has group
         * overloads for one up to sixteen fields.
         */
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new P5<>(t1, t2, t3, t4, t5);
        }

        public static final class P5<O, T1, T2, T3, T4, T5> {
        private final RecordCodecBuilder<O, T1> t1;
        private final RecordCodecBuilder<O, T2> t2;
        private final RecordCodecBuilder<O, T3> t3;
        private final RecordCodecBuilder<O, T4> t4;
        private final RecordCodecBuilder<O, T5> t5;

            P5(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) { this.t1 = t1; this.t2 = t2; this.t3 = t3; this.t4 = t4; this.t5 = t5; }

            /**
             * The instance argument is ignored here. A field that fails to decode throws out of
             * this lambda, while DataFixerUpper reports the failure as an error result.
             */
            public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, com.mojang.datafixers.util.Function5<T1, T2, T3, T4, T5, R> f) {
                return new RecordCodecBuilder<O, R>(obj -> f.apply(t1.decoder.apply(obj), t2.decoder.apply(obj), t3.decoder.apply(obj), t4.decoder.apply(obj), t5.decoder.apply(obj)), (v, obj) -> { t1.write(v, obj); t2.write(v, obj); t3.write(v, obj); t4.write(v, obj); t5.write(v, obj); });
            }
        }

    }
}
