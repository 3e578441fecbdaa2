// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec): turns a value into gson JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * DataFixerUpper codecs return DataResult; this stub returns bare values.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }
}
