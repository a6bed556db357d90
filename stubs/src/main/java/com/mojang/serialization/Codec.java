// Stand-in for DataFixerUpper's Codec: decodes a value from DynamicOps data and encodes it back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::intValue); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer v) { return DataResult.success(ops.createNumeric(v)); }
    };
    Codec<Float> FLOAT = new Codec<>() {
        public <T> DataResult<Float> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::floatValue); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Float v) { return DataResult.success(ops.createNumeric(v)); }
    };
    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T in) { return ops.getBooleanValue(in); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean v) { return DataResult.success(ops.createBoolean(v)); }
    };
    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<String> parse(DynamicOps<T> ops, T in) { return ops.getStringValue(in); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String v) { return DataResult.success(ops.createString(v)); }
    };

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<B> parse(DynamicOps<T> ops, T in) { return self.parse(ops, in).map(to); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, B v) { return self.encodeStart(ops, from.apply(v)); }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T in) {
                // The first element that fails ends decoding with its message alone, whereas
                // DataFixerUpper decodes every element and keeps those that succeeded as a partial
                // result.
                return ops.getList(in).flatMap(list -> {
                    List<A> out = new ArrayList<>();
                    for (T e : list) {
                        DataResult<A> r = self.parse(ops, e);
                        if (r.isError()) return DataResult.error(() -> r.error().get().message());
                        out.add(r.result().orElse(null));
                    }
                    return DataResult.success(out);
                });
            }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> v) {
                List<T> out = new ArrayList<>();
                // An element that fails to encode throws IllegalStateException here instead of
                // coming back as an error DataResult, as it does in DataFixerUpper.
                for (A a : v) out.add(self.encodeStart(ops, a).getOrThrow());
                return DataResult.success(ops.createList(out));
            }
        };
    }

    /** A required field: decoding fails when the key is absent. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> in) {
                T v = in.get(name);
                return v == null ? DataResult.error(() -> "No key " + name + " in MapLike" + in.keySet()) : self.parse(ops, v);
            }
            // An encoding failure throws IllegalStateException here, which MapCodec.codec() turns
            // back into an error, whereas DataFixerUpper records it in the result.
            public <T> void encode(A value, DynamicOps<T> ops, Map<String, T> out) { out.put(name, self.encodeStart(ops, value).getOrThrow()); }
        };
    }

    /** An optional field: empty when the key is absent; a present value that fails to decode is an error. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> in) {
                T v = in.get(name);
                return v == null ? DataResult.success(Optional.empty()) : self.parse(ops, v).map(Optional::of);
            }
            public <T> void encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> out) {
                value.ifPresent(a -> out.put(name, self.encodeStart(ops, a).getOrThrow()));
            }
        };
    }

    /** An optional field with a default, which is left out when encoding. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }
}
