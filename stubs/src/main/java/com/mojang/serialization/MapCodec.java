// Stand-in for DFU's MapCodec (not the real one): decodes one field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public interface MapCodec<A> {
    DataResult<A> decode(JsonObject map);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
