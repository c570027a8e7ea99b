// Stand-in for Minecraft's EntityType (class_1299) and its EntityFactory (class_4049), with the vanilla types the host
// needs (villager, iron golem, player) registered with their default attributes.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Villagers get the plain mob defaults in this stub, whereas Minecraft gives them their own
     * follow range and movement speed.
     */
    public static final class_1299<class_1646> field_6077 = vanilla("villager", class_1646::new, 0.6F, 1.95F, class_1308.method_26828());
    public static final class_1299<class_1439> IRON_GOLEM = vanilla("iron_golem", class_1439::new, 1.4F, 2.7F, class_1439.method_26886());
    public static final class_1299<class_1657> PLAYER = vanilla("player", null, 0.6F, 1.8F,
            class_1308.method_26828().method_26868(class_5134.field_23721, 1.0));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float w, float h, class_5132.class_5133 attributes) {
        class_1299<T> type = class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(factory, class_1311.field_6302, class_4048.method_18384(w, h)));
        class_5132.register(type, attributes.build());
        return type;
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public class_4048 getDimensions() { return dimensions; }
    public class_1311 getSpawnGroup() { return spawnGroup; }
    public class_2960 getId() { return class_7923.field_41177.getId(this); }
    @Override public String toString() { return String.valueOf(getId()); }

    @SuppressWarnings("rawtypes")
    public interface class_4049<T extends class_1297> { T create(class_1299 type, class_1937 world); }
}
