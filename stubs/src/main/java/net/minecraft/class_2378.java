// Stand-in for Minecraft's Registry (class_2378): entries by id, refusing a duplicate id.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /**
     * Registration here never closes, unlike Minecraft, whose registries throw once frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T get(class_2960 id) { return entries.get(id); }
    public class_2960 getId(T entry) { return ids.get(entry); }
    public Set<class_2960> getIds() { return entries.keySet(); }
}
