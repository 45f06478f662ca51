// Stand-in for GT's GTRegistry: values by key.
package com.gregtechceu.gtceu.api.registry;

import java.util.HashMap;
import java.util.Map;

public class GTRegistry<K, V> {

    private final Map<K, V> registry = new HashMap<>();

    /**
     * A repeated key replaces the old value; GTCEu's registry throws instead.
     */
    public <T extends V> T register(K key, T value) {
        registry.put(key, value);
        return value;
    }

    public V get(K key) {
        return registry.get(key);
    }
}
