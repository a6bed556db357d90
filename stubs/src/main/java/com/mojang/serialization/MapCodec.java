// Stand-in for DataFixerUpper's MapCodec: decodes one or more fields of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    public abstract <T> void encode(A value, DynamicOps<T> ops, Map<String, T> out);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<B> decode(DynamicOps<T> ops, Map<String, T> in) { return self.decode(ops, in).map(to); }
            public <T> void encode(B value, DynamicOps<T> ops, Map<String, T> out) { self.encode(from.apply(value), ops, out); }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T in) { return ops.getMapValues(in).flatMap(m -> self.decode(ops, m)); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                Map<String, T> out = new LinkedHashMap<>();
                // Field encoders in this stub throw IllegalStateException on failure, so this
                // catch turns it into an error result, and any other exception still propagates.
                try {
                    self.encode(value, ops, out);
                } catch (IllegalStateException e) {
                    return DataResult.error(e::getMessage);
                }
                return DataResult.success(ops.createMap(out));
            }
        };
    }
}
