// Stand-in for Minecraft's DataTracker (class_2945): tracked values of one entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> IDS = new HashMap<>();
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) {}

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        // Ids start at 0 for each owner class, not after the superclass's ids as in Minecraft.
        return new class_2940<>(IDS.merge(owner, 1, Integer::sum) - 1, handler);
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.putIfAbsent(data, value) != null) throw new IllegalArgumentException("Duplicate tracked data " + data.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data)) throw new IllegalStateException("Untracked data " + data.id());
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values.put(data, value);
    }
}
