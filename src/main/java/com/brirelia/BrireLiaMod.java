/*
 * Registers the mod's sound events, entity types and spawn eggs under the brirelia namespace while
 * the class initializes. Then onInitialize gives each entity type its default attributes, builds
 * the mod's item group, adds eggs to two built-in groups and registers the spawners and commands.
 * Field order matters: static fields are set top to bottom, so each entity type is registered
 * before the egg that refers to it, and every field exists before onInitialize runs. Six types
 * share BrireLiaEntity and differ only by id, variant string and size, three share
 * VillagePigEntity, and two share WolfPlayerEntity.
 */
package com.brirelia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrireLiaMod implements ModInitializer {

    public static final String MOD_ID = "brirelia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /* ===== Sounds ===== */
    public static final class_3414 SND_PIG1_A      = regSound("entity.pig1.ambient");
    public static final class_3414 SND_PIG1_H      = regSound("entity.pig1.hurt");
    public static final class_3414 SND_PIG1_D      = regSound("entity.pig1.death");
    public static final class_3414 SND_PIG2_A      = regSound("entity.pig2.ambient");
    public static final class_3414 SND_PIG2_H      = regSound("entity.pig2.hurt");
    public static final class_3414 SND_PIG2_D      = regSound("entity.pig2.death");
    public static final class_3414 SND_PIG3_A      = regSound("entity.pig3.ambient");
    public static final class_3414 SND_PIG3_H      = regSound("entity.pig3.hurt");
    public static final class_3414 SND_PIG3_D      = regSound("entity.pig3.death");
    public static final class_3414 SND_STALKER_SCARE= regSound("entity.stalker.scare");

    /**
     * Wolf, nightmare and hasel each get ambient, hurt, death and step sounds, while the pigs
     * above have no step sound and the stalker has only a scare sound.
     */
    public static final class_3414 SND_WOLF_A      = regSound("entity.wolf.ambient");
    public static final class_3414 SND_WOLF_H      = regSound("entity.wolf.hurt");
    public static final class_3414 SND_WOLF_D      = regSound("entity.wolf.death");
    public static final class_3414 SND_WOLF_S      = regSound("entity.wolf.step");

    public static final class_3414 SND_NM_A        = regSound("entity.nightmare.ambient");
    public static final class_3414 SND_NM_H        = regSound("entity.nightmare.hurt");
    public static final class_3414 SND_NM_D        = regSound("entity.nightmare.death");
    public static final class_3414 SND_NM_S        = regSound("entity.nightmare.step");

    public static final class_3414 SND_HASEL_A     = regSound("entity.hasel.ambient");
    public static final class_3414 SND_HASEL_H     = regSound("entity.hasel.hurt");
    public static final class_3414 SND_HASEL_D     = regSound("entity.hasel.death");
    public static final class_3414 SND_HASEL_S     = regSound("entity.hasel.step");

    /**
     * Registers n numbered sounds and returns them in order, numbering names from 1 while the
     * array starts at 0. For example, regLine("wolf.line", 8) registers brirelia:wolf.line1 to
     * brirelia:wolf.line8, and WOLF_LINE[0] holds line1.
     */
    private static class_3414[] regLine(String prefix, int n) {
        class_3414[] arr = new class_3414[n];
        for (int i = 0; i < n; i++) arr[i] = regSound(prefix + (i + 1));
        return arr;
    }

    /**
     * Each line set holds eight sounds, so valid indexes run from 0 to 7; these paths lack the
     * entity. prefix the single sounds use.
     */
    public static final class_3414[] WOLF_LINE   = regLine("wolf.line", 8);
    public static final class_3414[] NM_LINE     = regLine("nm.line", 8);
    public static final class_3414[] HASEL_LINE  = regLine("hasel.line", 8);

    /**
     * Every path goes under the brirelia namespace. "entity.wolf.ambient" here is
     * brirelia:entity.wolf.ambient, separate from the same path in another namespace. The event is
     * built from the same id.
     */
    private static class_3414 regSound(String path) {
        // method_47908 builds the event from that id, and the registry hands back the same object,
        // which the constant then keeps.
        class_2960 id = new class_2960(MOD_ID, path);
        return class_2378.method_10230(class_7923.field_41172, id,
                class_3414.method_47908(id));
    }

    /* ===== Entity types ===== */
    public static final class_1299<BrireLiaEntity>   BRIRELIA   = reg("brirelia",   "brirelia",   1.4f, 2.2f);
    /**
     * Width and height passed to reg set the hitbox; NIGHTMARE_WOLF, at 1.5 by 2.4, is the largest
     * of the six.
     */
    public static final class_1299<BrireLiaEntity>   NIGHTMARE_WOLF = reg("nightmare_wolf","nightmare_wolf", 1.5f, 2.4f);
    public static final class_1299<BrireLiaEntity>   HASEL     = reg("hasel",    "hasel",    0.8f, 1.3f);
    public static final class_1299<BrireLiaEntity>   HASEL2    = reg("hasel2",   "hasel2",   0.8f, 1.3f);
    public static final class_1299<BrireLiaEntity>   STALKER   = reg("stalker",  "stalker",  0.9f, 1.5f);
    /**
     * UNKNOWN has its own id and hitbox but passes the variant "hasel", so its entities are built
     * with the same variant as HASEL.
     */
    public static final class_1299<BrireLiaEntity>   UNKNOWN   = reg("unknown",  "hasel",    1.0f, 1.4f);

    /**
     * Pigs get a fixed 0.9 by 0.9 box, spawn group field_6294 instead of field_6302, and a
     * tracking range of 10 chunks instead of 12.
     */
    public static final class_1299<VillagePigEntity> PIG1  = regPig("pig1", "pig1");
    public static final class_1299<VillagePigEntity> PIG2  = regPig("pig2", "pig2");
    public static final class_1299<VillagePigEntity> PIG3  = regPig("pig3", "pig3");

    public static final class_1299<WolfPlayerEntity> WOLF_PLAYER = (class_1299) class_2378.method_10230(class_7923.field_41177,
        new class_2960(MOD_ID, "wolf_player"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, (t, world) -> new WolfPlayerEntity(t, world))
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .trackRangeChunks(12)
            .build()
    );

    /**
     * STEVE is a second type with the same factory, box and range as WOLF_PLAYER; only the
     * registry id differs, so both build WolfPlayerEntity.
     */
    public static final class_1299<WolfPlayerEntity> STEVE = (class_1299) class_2378.method_10230(class_7923.field_41177,
        new class_2960(MOD_ID, "steve"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, (t, world) -> new WolfPlayerEntity(t, world))
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .trackRangeChunks(12)
            .build()
    );

    /**
     * The lambda captures variant, so every entity of the returned type is constructed with that
     * string.
     */
    private static class_1299<BrireLiaEntity> reg(String id, String variant, float w, float h) {
        return (class_1299) class_2378.method_10230(class_7923.field_41177,
            new class_2960(MOD_ID, id),
            FabricEntityTypeBuilder.create(class_1311.field_6302, (t, world) -> new BrireLiaEntity(t, world, variant))
                .dimensions(class_4048.method_18385(w, h))
                .trackRangeChunks(12)
                .build()
        );
    }

    private static class_1299<VillagePigEntity> regPig(String id, String variant) {
        return (class_1299) class_2378.method_10230(class_7923.field_41177,
            new class_2960(MOD_ID, id),
            FabricEntityTypeBuilder.create(class_1311.field_6294, (t, world) -> new VillagePigEntity(t, world, variant))
                .dimensions(class_4048.method_18385(0.9f, 0.9f))
                .trackRangeChunks(10)
                .build()
        );
    }

    /* ===== Spawn eggs ===== */
    public static final class_1792 BRIRELIA_EGG  = regEgg("brirelia_spawn_egg",  BRIRELIA,  0x1A1A1A, 0x8B0000);
    public static final class_1792 NIGHTMARE_EGG= regEgg("nightmare_wolf_spawn_egg", NIGHTMARE_WOLF, 0x2B0A0A, 0xFF2222);
    public static final class_1792 HASEL_EGG    = regEgg("hasel_spawn_egg",   HASEL,    0xCCCCCC, 0x888888);
    public static final class_1792 HASEL2_EGG   = regEgg("hasel2_spawn_egg",  HASEL2,   0xDDDDDD, 0x666666);
    public static final class_1792 STALKER_EGG  = regEgg("stalker_spawn_egg", STALKER,  0x222222, 0xAAAAAA);
    public static final class_1792 UNKNOWN_EGG  = regEgg("unknown_spawn_egg", UNKNOWN,  0x111111, 0x444444);
    public static final class_1792 PIG1_EGG     = regEgg("pig1_spawn_egg",    PIG1,     0xF0A0A0, 0x553333);
    public static final class_1792 PIG2_EGG     = regEgg("pig2_spawn_egg",    PIG2,     0xE08080, 0x442222);
    public static final class_1792 PIG3_EGG     = regEgg("pig3_spawn_egg",    PIG3,     0xD06060, 0x331111);
    public static final class_1792 WOLF_PLAYER_EGG = regEgg("wolf_player_spawn_egg", WOLF_PLAYER, 0x2A2A2A, 0xC4782A);
    public static final class_1792 STEVE_EGG = regEgg("steve_spawn_egg", STEVE, 0x3C91C0, 0xB56D3A);

    /**
     * Unlike the other types, this one sizes its box with method_18384 rather than method_18385
     * and passes the constructor reference directly.
     */
    public static final class_1299<KillerGolemEntity> KILLER_GOLEM = (class_1299) class_2378.method_10230(class_7923.field_41177,
        new class_2960(MOD_ID, "killer_golem"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, KillerGolemEntity::new)
            .dimensions(class_4048.method_18384(1.4f, 2.7f))
            .trackRangeChunks(12)
            .build()
    );
    /**
     * Declared after KILLER_GOLEM because static fields are set in textual order and an earlier
     * line would pass a null type.
     */
    public static final class_1792 KILLER_GOLEM_EGG = regEgg("killer_golem_spawn_egg", KILLER_GOLEM, 0xB3B3B3, 0x5A6B4A);

    /**
     * Registers a spawn egg item under the given id in the item registry, with c1 and c2 as its
     * two colours.
     */
    private static class_1792 regEgg(String id, class_1299<? extends class_1308> type, int c1, int c2) {
        return class_2378.method_10230(class_7923.field_41178,
            new class_2960(MOD_ID, id),
            new class_1826(type, c1, c2, new FabricItemSettings())
        );
    }

    /**
     * Each type needs default attributes before any of them spawns. The numbers given to
     * BrireLiaEntity.createAttrs differ per type, except that HASEL and HASEL2 share theirs.
     */
    @Override
    public void onInitialize() {
        FabricDefaultAttributeRegistry.register(BRIRELIA,  BrireLiaEntity.createAttrs(80,  14, 0.36));
        FabricDefaultAttributeRegistry.register(NIGHTMARE_WOLF, BrireLiaEntity.createAttrs(140, 18, 0.40));
        FabricDefaultAttributeRegistry.register(HASEL,    BrireLiaEntity.createAttrs(45,   7,  0.30));
        FabricDefaultAttributeRegistry.register(HASEL2,   BrireLiaEntity.createAttrs(45,   7,  0.30));
        FabricDefaultAttributeRegistry.register(STALKER,  BrireLiaEntity.createAttrs(55,   9,  0.33));
        FabricDefaultAttributeRegistry.register(UNKNOWN,  BrireLiaEntity.createAttrs(60,   10, 0.32));

        FabricDefaultAttributeRegistry.register(PIG1, VillagePigEntity.createAttrs());
        FabricDefaultAttributeRegistry.register(PIG2, VillagePigEntity.createAttrs());
        FabricDefaultAttributeRegistry.register(PIG3, VillagePigEntity.createAttrs());
        // STEVE reuses the WolfPlayerEntity attributes because it is built from that class.
        FabricDefaultAttributeRegistry.register(WOLF_PLAYER, WolfPlayerEntity.createAttrs());
        FabricDefaultAttributeRegistry.register(STEVE, WolfPlayerEntity.createAttrs());
        FabricDefaultAttributeRegistry.register(KILLER_GOLEM, KillerGolemEntity.createAttrs());

        // The mod's own group shows its eggs in this order, with BRIRELIA_EGG as the icon.
        // KILLER_GOLEM_EGG is left out and added only to the groups below.
        class_2378.method_10230(class_7923.field_44687, new class_2960(MOD_ID, "group"),
            FabricItemGroup.builder()
                .method_47320(() -> new class_1799(BRIRELIA_EGG))
                .method_47321(class_2561.method_43471("itemGroup.brirelia.group"))
                .method_47317((ctx, entries) -> {
                    entries.method_45421(BRIRELIA_EGG);
                    entries.method_45421(NIGHTMARE_EGG);
                    entries.method_45421(HASEL_EGG);
                    entries.method_45421(HASEL2_EGG);
                    entries.method_45421(STALKER_EGG);
                    entries.method_45421(UNKNOWN_EGG);
                    entries.method_45421(PIG1_EGG);
                    entries.method_45421(PIG2_EGG);
                    entries.method_45421(PIG3_EGG);
                    entries.method_45421(STEVE_EGG);
                    entries.method_45421(WOLF_PLAYER_EGG);
                })
                .method_47324());

        // Adds ten eggs to the built-in group field_40205, including KILLER_GOLEM_EGG. It leaves
        // out STEVE_EGG and WOLF_PLAYER_EGG, which only the mod's own group shows.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(e -> {
            e.method_45421(BRIRELIA_EGG);
            e.method_45421(KILLER_GOLEM_EGG);
            e.method_45421(NIGHTMARE_EGG);
            e.method_45421(HASEL_EGG);
            e.method_45421(HASEL2_EGG);
            e.method_45421(STALKER_EGG);
            e.method_45421(UNKNOWN_EGG);
            e.method_45421(PIG1_EGG);
            e.method_45421(PIG2_EGG);
            e.method_45421(PIG3_EGG);
        });
        // KILLER_GOLEM_EGG also goes into field_40202, so it appears in two built-in groups and in
        // no mod group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(e -> {
            e.method_45421(KILLER_GOLEM_EGG);
        });

        // These run in onInitialize, after every static field above has been set. BrireLiaSpawner
        // reads PvpCommand.mobsAllowed on every tick.
        PigVillageSpawner.register();
        VillageCommand.register();
        EggsCommand.register();
        PvpCommand.register();
        FlyCommand.register();
        BrireLiaSpawner.register();

        LOGGER.info("Bad Wolf JAVA — /деревня + pigs + wolf disguise");
    }
}
