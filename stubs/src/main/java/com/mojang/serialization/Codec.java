// Stand-in for DataFixerUpper's Codec: encodes a value to Gson's JsonElement and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {

    Codec<Double> DOUBLE = new Codec<>() {
        @Override
        public JsonElement encode(Double value) {
            return new JsonPrimitive(value);
        }

        @Override
        public Double decode(JsonElement json) {
            return json.getAsDouble();
        }
    };

    JsonElement encode(A value);

    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
