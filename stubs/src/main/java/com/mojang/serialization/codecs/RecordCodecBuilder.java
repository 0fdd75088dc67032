// Stand-in for DFU's RecordCodecBuilder (not the real one): decodes the grouped fields in order, then calls the constructor.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    private RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        // The getter is dropped because these codecs never encode, while DFU keeps it for
        // encoding.
        return new RecordCodecBuilder<>(codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>(new RecordCodecBuilder[0]));
    }

    public static final class Instance<O> {
        private final RecordCodecBuilder<O, ?>[] fields;

        private Instance(RecordCodecBuilder<O, ?>[] fields) {
            this.fields = fields;
        }

        @SafeVarargs
        public final Instance<O> group(RecordCodecBuilder<O, ?>... fields) {
            return new Instance<>(fields);
        }

        /**
         * The Instance argument is ignored and the fields come from the receiver. This works only
         * when called on what group returned, as in instance.group(...).apply(instance, ...). In
         * DFU, apply belongs to the grouped product.
         */
        public <A> Codec<O> apply(Instance<O> i, Function<A, O> f) {
            return build(1, x -> f.apply((A) x[0]));
        }

        public <A, B> Codec<O> apply(Instance<O> i, BiFunction<A, B, O> f) {
            return build(2, x -> f.apply((A) x[0], (B) x[1]));
        }

        public <A, B, C> Codec<O> apply(Instance<O> i, Function3<A, B, C, O> f) {
            return build(3, x -> f.apply((A) x[0], (B) x[1], (C) x[2]));
        }

        public <A, B, C, D> Codec<O> apply(Instance<O> i, Function4<A, B, C, D, O> f) {
            return build(4, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3]));
        }

        public <A, B, C, D, E> Codec<O> apply(Instance<O> i, Function5<A, B, C, D, E, O> f) {
            return build(5, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4]));
        }

        public <A, B, C, D, E, F> Codec<O> apply(Instance<O> i, Function6<A, B, C, D, E, F, O> f) {
            return build(6, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5]));
        }

        public <A, B, C, D, E, F, G> Codec<O> apply(Instance<O> i, Function7<A, B, C, D, E, F, G, O> f) {
            return build(7, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6]));
        }

        public <A, B, C, D, E, F, G, H> Codec<O> apply(Instance<O> i, Function8<A, B, C, D, E, F, G, H, O> f) {
            return build(8, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6], (H) x[7]));
        }

        public <A, B, C, D, E, F, G, H, I> Codec<O> apply(Instance<O> i, Function9<A, B, C, D, E, F, G, H, I, O> f) {
            return build(9, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6], (H) x[7], (I) x[8]));
        }

        public <A, B, C, D, E, F, G, H, I, J> Codec<O> apply(Instance<O> i, Function10<A, B, C, D, E, F, G, H, I, J, O> f) {
            return build(10, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6], (H) x[7], (I) x[8], (J) x[9]));
        }

        public <A, B, C, D, E, F, G, H, I, J, K> Codec<O> apply(Instance<O> i, Function11<A, B, C, D, E, F, G, H, I, J, K, O> f) {
            return build(11, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6], (H) x[7], (I) x[8], (J) x[9], (K) x[10]));
        }

        public <A, B, C, D, E, F, G, H, I, J, K, L> Codec<O> apply(Instance<O> i, Function12<A, B, C, D, E, F, G, H, I, J, K, L, O> f) {
            return build(12, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6], (H) x[7], (I) x[8], (J) x[9], (K) x[10], (L) x[11]));
        }

        private Codec<O> build(int arity, Function<Object[], O> constructor) {
            if (arity != fields.length) {
                // A constructor whose arity differs from the number of grouped fields throws here
                // when the codec is built, whereas with DFU the types make this a compile error.
                throw new IllegalArgumentException(arity + " arguments for " + fields.length + " fields");
            }
            Codec<Object[]> values = json -> {
                DataResult<Object[]> result = json.isJsonObject() ? DataResult.success(new Object[arity]) : DataResult.error(() -> "Not a JSON object: " + json);
                for (int i = 0; i < arity; i++) {
                    int index = i;
                    result = result.flatMap(array -> fields[index].codec.decode(json.getAsJsonObject()).map(value -> {
                        array[index] = value;
                        return array;
                    }));
                }
                return result;
            };
            return values.xmap(constructor, value -> null);
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public interface Function6<A, B, C, D, E, F, R> {
        R apply(A a, B b, C c, D d, E e, F f);
    }

    public interface Function7<A, B, C, D, E, F, G, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g);
    }

    public interface Function8<A, B, C, D, E, F, G, H, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h);
    }

    public interface Function9<A, B, C, D, E, F, G, H, I, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i);
    }

    public interface Function10<A, B, C, D, E, F, G, H, I, J, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j);
    }

    public interface Function11<A, B, C, D, E, F, G, H, I, J, K, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k);
    }

    public interface Function12<A, B, C, D, E, F, G, H, I, J, K, L, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l);
    }
}
