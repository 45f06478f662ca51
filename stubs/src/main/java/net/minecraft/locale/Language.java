// Stand-in for Minecraft's Language: the texts of the lang files the host has loaded.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {

    private static final Map<String, String> texts = new HashMap<>();

    public static void load(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
    }

    public static String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
