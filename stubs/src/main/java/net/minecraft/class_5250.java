// Stand-in for Minecraft's MutableText (class_5250): a translatable one reads its key from
// assets/<namespace>/lang/en_us.json on the class path, the namespace being the key's second part.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String literal, key;

    class_5250(String literal, String key) { this.literal = literal; this.key = key; }

    @Override public String getString() { return literal != null ? literal : translate(key); }
    @Override public String toString() { return getString(); }

    @SuppressWarnings("unchecked")
    private static synchronized String translate(String key) {
        String[] parts = key.split("\\.");
        // Picks the language file by the key's second dot-separated part, not Minecraft's merged
        // language of all loaded namespaces.
        Map<String, String> lang = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", ns -> {
            try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        return lang.getOrDefault(key, key);
    }
}
