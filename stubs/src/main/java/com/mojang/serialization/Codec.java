// Stand-in for DFU's Codec (not the real one): decodes Gson JSON only; there is no encoding.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonElement::getAsString, "Not a string: ");
    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonElement::getAsInt, "Not a number: ");
    Codec<Double> DOUBLE = primitive(JsonPrimitive::isNumber, JsonElement::getAsDouble, "Not a number: ");
    Codec<Float> FLOAT = primitive(JsonPrimitive::isNumber, JsonElement::getAsFloat, "Not a number: ");

    DataResult<A> read(JsonElement json);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        // The ops argument is ignored and the input is cast to JsonElement. Input in any other
        // format throws ClassCastException here instead of decoding as it does with DFU.
        return read((JsonElement) input);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        // A RuntimeException from the mapping becomes an error result carrying its message,
        // whereas DFU's comapFlatMap lets it propagate.
        return json -> read(json).flatMap(a -> guard(() -> to.apply(a)));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) {
                return DataResult.error(() -> "Not a json array: " + json);
            }
            DataResult<List<A>> result = DataResult.success(new ArrayList<>());
            for (int i = 0; i < json.getAsJsonArray().size(); i++) {
                String where = "[" + i + "]: ";
                JsonElement element = json.getAsJsonArray().get(i);
                result = result.flatMap(list -> read(element).mapError(where::concat).map(a -> {
                    list.add(a);
                    return list;
                }));
            }
            return result.map(Collections::unmodifiableList);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return map -> optionalFieldOf(name).decode(map)
                .flatMap(value -> value.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name + " in " + map)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return map -> Optional.ofNullable(map.get(name)).filter(json -> !json.isJsonNull())
                .map(json -> read(json).mapError((name + ": ")::concat).map(Optional::of))
                .orElse(DataResult.success(Optional.empty()));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return map -> optionalFieldOf(name).decode(map).map(value -> value.orElse(defaultValue));
    }

    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> test, Function<JsonElement, A> get, String error) {
        return json -> json.isJsonPrimitive() && test.test(json.getAsJsonPrimitive()) ? DataResult.success(get.apply(json)) : DataResult.error(() -> error + json);
    }

    private static <S> DataResult<S> guard(Supplier<DataResult<S>> result) {
        try {
            return result.get();
        } catch (RuntimeException e) {
            return DataResult.error(() -> e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }
}
