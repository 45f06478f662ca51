// Stand-in for DataFixerUpper's RecordCodecBuilder: a record as a JSON object, one field a member.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public void encode(O value, JsonObject json) {
        json.add(field.name(), field.codec().encode(getter.apply(value)));
    }

    public F decode(JsonObject json) {
        JsonElement member = json.get(field.name());
        // A missing key throws here; DataFixerUpper's codecs report it as an error DataResult
        // instead.
        if (member == null)
            throw new IllegalArgumentException("No key " + field.name() + " in " + json);
        return field.codec().decode(member);
    }

    public static final class Instance<O> {

        public <F1, F2> Products.P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new Products.P2<>(f1, f2);
        }
    }
}
