// Stand-in for Registrate's RegistrateTagsProvider: the tags a data generator adds.
package com.tterrag.registrate.providers;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class RegistrateTagsProvider<T> {

    public final Set<TagKey<T>> tags = new LinkedHashSet<>();

    public void addTag(TagKey<T> tag) {
        tags.add(tag);
    }
}
