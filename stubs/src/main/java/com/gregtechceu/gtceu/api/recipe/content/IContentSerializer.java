// Stand-in for GT's IContentSerializer: recipe content to and from JSON through its codec.
package com.gregtechceu.gtceu.api.recipe.content;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

public interface IContentSerializer<T> {

    T of(Object o);

    T defaultValue();

    Class<T> contentClass();

    Codec<T> codec();

    default JsonElement toJson(T content) {
        return codec().encode(content);
    }

    default T fromJson(JsonElement json) {
        return codec().decode(json);
    }
}
