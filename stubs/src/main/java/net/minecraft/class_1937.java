// Stand-in for Minecraft's World (class_1937): its entities, block states (air where none is set), a heightmap (top
// non-air block + 1, a flat ground level where nothing is set), time of day, a seeded random, played sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike Minecraft's World, this stub treats every chunk as loaded, builds local difficulty
 * without looking at the position, and only records the sound passed to the play-sound method,
 * dropping its position, volume and pitch.
 */
public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("dimension"), new class_2960("overworld"));
    public static final int GROUND = 64;
    public final boolean field_9236;
    public final List<class_3414> sounds = new ArrayList<>();
    final class_8109 damageSources = new class_8109();
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, Integer> tops = new HashMap<>();
    private final class_5321<class_1937> key;
    private final class_5819 random;
    protected long timeOfDay;

    protected class_1937(class_5321<class_1937> key, boolean isClient, long seed) {
        this.key = key;
        this.field_9236 = isClient;
        this.random = new class_5819(seed);
    }

    public abstract List<? extends class_1657> method_18456();

    public List<class_1297> getEntities() { return entities; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_5819 method_8409() { return random; }
    public long method_8532() { return timeOfDay; }
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }
    public boolean method_22340(class_2338 pos) { return true; }
    public class_2818 method_8497(int chunkX, int chunkZ) { return new class_2818(); }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos.asLong(), class_2246.AIR.method_9564()); }
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos.asLong(), state);
        long column = ((long) pos.x << 32) | (pos.z & 0xFFFFFFFFL);
        // Placing air never lowers a column's top, and the top never drops below GROUND, unlike a
        // real heightmap, which follows the highest non-air block.
        if (!state.method_26215()) tops.put(column, Math.max(tops.getOrDefault(column, GROUND), pos.y + 1));
        return true;
    }
    public int method_8624(class_2902.class_2903 type, int x, int z) { return tops.getOrDefault(((long) x << 32) | (z & 0xFFFFFFFFL), GROUND); }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        return (List<T>) method_8390(class_1297.class, box, e -> e.method_5864() == type && predicate.test((T) e));
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 p : method_18456()) {
            double d = p.method_5858(entity);
            if (d < best) { best = d; closest = p; }
        }
        return closest;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
