/*
 * Checks, once a TestHost has been built, what the mod has put into the game registries and which
 * renderer its client start binds to each of its entity types. Both tests walk the shared TYPES
 * list. The two helpers keep only ids in the brirelia namespace and turn an item group's stacks
 * into items, so whole registries and groups can be compared as ordered lists.
 */
package com.brirelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * These are the registry paths of the mod's entity types, in the order the registry must list
     * them. The first registry assertion compares against this list exactly, so a new type has to
     * go at its registration position.
     */
    private static final List<String> TYPES = List.of("brirelia", "nightmare_wolf", "hasel", "hasel2", "stalker", "unknown",
            "pig1", "pig2", "pig3", "wolf_player", "steve", "killer_golem");

    private static List<String> paths(java.util.Set<class_2960> ids) {
        // Ids from other namespaces are dropped, so other entries never change the counts. The
        // stream keeps the set's iteration order.
        return ids.stream().filter(id -> id.getNamespace().equals("brirelia")).map(class_2960::getPath).toList();
    }

    private static List<class_1792> stacks(class_1761 group) {
        // Each listed stack becomes its item, which drops counts, so a group compares as an item
        // list.
        return group.method_47313().stream().map(class_1799::getItem).toList();
    }

    /** The main entrypoint, found through fabric.mod.json, registers sounds, types with attributes, eggs and groups. */
    @Test
    void serverStartRegistersEverything() {
        var host = new TestHost();
        List<String> sounds = paths(class_7923.field_41172.getIds());
        // The test expects exactly 46 brirelia sounds. The five picks pin the registration order
        // at its edges, for example entity.hasel.step directly before wolf.line1.
        assertEquals(46, sounds.size());
        assertEquals(List.of("entity.pig1.ambient", "entity.hasel.step", "wolf.line1", "nm.line8", "hasel.line8"),
                List.of(sounds.get(0), sounds.get(21), sounds.get(22), sounds.get(37), sounds.get(45)));

        assertEquals(TYPES, paths(class_7923.field_41177.getIds()));
        // Each entry holds a width, a height and the value compared with method_6063 on a new mob.
        // A type without an entry gets only the spawn group and egg checks.
        Map<String, float[]> sizes = Map.of("brirelia", new float[] {1.4f, 2.2f, 80}, "unknown", new float[] {1.0f, 1.4f, 60},
                "pig2", new float[] {0.9f, 0.9f, 40}, "steve", new float[] {0.6f, 1.8f, 50}, "killer_golem", new float[] {1.4f, 2.7f, 500});
        for (String path : TYPES) {
            class_1299<?> type = class_7923.field_41177.get(new class_2960("brirelia", path));
            var mob = (class_1309) type.method_5883(host.world);
            // Any path that starts with pig must be in field_6294 and every other path in
            // field_6302. For example, pig3 is checked against field_6294 and steve against
            // field_6302.
            assertEquals(path.startsWith("pig") ? class_1311.field_6294 : class_1311.field_6302, type.getSpawnGroup());
            float[] size = sizes.get(path);
            if (size != null) {
                assertEquals(size[0], mob.getWidth(), path);
                assertEquals(size[1], mob.method_17682(), path);
                assertEquals(size[2], mob.method_6063(), path);
            }
            // Each type needs an item at its path plus _spawn_egg, for example
            // killer_golem_spawn_egg. The cast fails the test if that item is not a class_1826.
            var egg = (class_1826) class_7923.field_41178.get(new class_2960("brirelia", path + "_spawn_egg"));
            assertSame(type, egg.getEntityType());
        }
        // A count of 12 means one egg per type and no other item in the namespace.
        assertEquals(12, paths(class_7923.field_41178.getIds()).size());

        class_1761 group = class_7923.field_44687.get(new class_2960("brirelia", "group"));
        // The mod's own group holds 11 eggs. Killer golem's egg is absent, and steve's egg comes
        // before wolf_player's, which is not the TYPES order.
        assertEquals(List.of(BrireLiaMod.BRIRELIA_EGG, BrireLiaMod.NIGHTMARE_EGG, BrireLiaMod.HASEL_EGG, BrireLiaMod.HASEL2_EGG,
                BrireLiaMod.STALKER_EGG, BrireLiaMod.UNKNOWN_EGG, BrireLiaMod.PIG1_EGG, BrireLiaMod.PIG2_EGG, BrireLiaMod.PIG3_EGG,
                BrireLiaMod.STEVE_EGG, BrireLiaMod.WOLF_PLAYER_EGG), stacks(group));
        assertSame(BrireLiaMod.BRIRELIA_EGG, group.method_7747().getItem());
        assertEquals("Bad Wolf", group.method_7737().getString());
        // The group at field_40205 gets these 10 eggs in this order: killer golem second, and
        // neither steve nor wolf_player. The group at field_40202 gets only the killer golem egg.
        assertEquals(List.of(BrireLiaMod.BRIRELIA_EGG, BrireLiaMod.KILLER_GOLEM_EGG, BrireLiaMod.NIGHTMARE_EGG, BrireLiaMod.HASEL_EGG,
                BrireLiaMod.HASEL2_EGG, BrireLiaMod.STALKER_EGG, BrireLiaMod.UNKNOWN_EGG, BrireLiaMod.PIG1_EGG, BrireLiaMod.PIG2_EGG,
                BrireLiaMod.PIG3_EGG), stacks(class_7923.field_44687.get(class_7706.field_40205.value())));
        assertEquals(List.of(BrireLiaMod.KILLER_GOLEM_EGG), stacks(class_7923.field_44687.get(class_7706.field_40202.value())));
        assertEquals("Hasel", BrireLiaMod.HASEL.method_5883(host.world).method_5477().getString());
    }

    /** The client entrypoint binds every type to the renderer its factory builds. */
    @Test
    void clientStartBindsARendererToEachType() {
        var host = new TestHost();
        // Only these types are listed here. Any other path falls back by rule: pig paths get
        // VillagePigRenderer, steve gets WolfPlayerRenderer, and the rest get BrireLiaGeoRenderer.
        // For example, stalker expects BrireLiaGeoRenderer and pig3 expects VillagePigRenderer.
        Map<String, Class<?>> renderers = Map.of("brirelia", BrireLiaGeoRenderer.class, "pig1", VillagePigRenderer.class,
                "wolf_player", WolfPlayerRenderer.class, "killer_golem", KillerGolemRenderer.class);
        for (String path : TYPES) {
            var entity = class_7923.field_41177.get(new class_2960("brirelia", path)).method_5883(host.world);
            Class<?> expected = renderers.getOrDefault(path, path.startsWith("pig") ? VillagePigRenderer.class
                    : path.equals("steve") ? WolfPlayerRenderer.class : BrireLiaGeoRenderer.class);
            // The path is the failure message, so a wrong binding names its type.
            assertInstanceOf(expected, class_310.method_1551().method_1561().method_3953(entity), path);
        }
    }
}
