/*
 * Registers the /pvp and /пвп commands, which spawn tagged arena mobs around the calling player
 * and later remove them. Each command goes to help, run or stop. Run sends mode 1 to modeMobs and
 * mode 2 to modeFight; both clear mobsAllowed, set mobPvp, and then place mobs through spawnKeep
 * at fixed angles and distances. Every spawned mob gets TAG, and clearPvpMobs, called from stop,
 * uses that tag to find the mobs again. The two flags are public static fields, so any code can
 * see the current mode.
 */
package com.brirelia;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

public final class PvpCommand {
    public static final String TAG = "brirelia_pvp";

    /**
     * These flags are volatile, so other threads that read them see the writes made here. Both
     * modes set this flag to false, and stop sets it back to true.
     */
    public static volatile boolean mobsAllowed = true;

    /** включается во втором режиме: мобы дерутся друг с другом */
    public static volatile boolean mobPvp = false;

    /**
     * Gives true for instances of BrireLiaEntity, WolfPlayerEntity or KillerGolemEntity, including
     * subclasses; any other entity, and null, gives false.
     */
    public static boolean isArenaMob(class_1297 e) {
        return e instanceof BrireLiaEntity
                || e instanceof WolfPlayerEntity
                || e instanceof KillerGolemEntity;
    }

    private PvpCommand() {}

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The number argument accepts only 1 or 2, so run never sees another mode. A bare /pvp
            // prints help, and the literal stop branch sits beside the number argument.
            LiteralArgumentBuilder<class_2168> root =
                    class_2170.method_9247("pvp")
                            .executes(ctx -> help(ctx.getSource()))
                            .then(class_2170.method_9244("режим", IntegerArgumentType.integer(1, 2))
                                    .executes(ctx -> run(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "режим"))))
                            .then(class_2170.method_9247("stop").executes(ctx -> stop(ctx.getSource())));

            dispatcher.register(root);

            // русский алиас
            dispatcher.register(
                    class_2170.method_9247("пвп")
                            .executes(ctx -> help(ctx.getSource()))
                            .then(class_2170.method_9244("режим", IntegerArgumentType.integer(1, 2))
                                    .executes(ctx -> run(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "режим"))))
                            .then(class_2170.method_9247("stop").executes(ctx -> stop(ctx.getSource())))
            );
        });
    }

    private static int help(class_2168 src) {
        src.method_9226(() -> class_2561.method_43470("§6/pvp 1 §7— спавнятся мобы и идут на тебя"), false);
        src.method_9226(() -> class_2561.method_43470("§6/pvp 2 §7— спавнятся мобы и дерутся друг с другом"), false);
        src.method_9226(() -> class_2561.method_43470("§6/pvp stop §7— выключить режим"), false);
        // Always returns 1, whatever the source, as the command result.
        return 1;
    }

    private static int run(class_2168 src, int mode) {
        class_3222 player;
        // Getting the player throws when the source has no player; that case sends an error and
        // returns 0 without touching either flag.
        try {
            player = src.method_9207();
        } catch (Exception e) {
            src.method_9213(class_2561.method_43470("Нужен игрок в мире."));
            return 0;
        }
        class_3218 world = player.method_51469();

        // The argument range is 1..2, so any value other than 1 reaching this point is 2.
        if (mode == 1) return modeMobs(world, player);
        return modeFight(world, player);
    }

    /** Режим 1: мобы идут на игрока. */
    private static int modeMobs(class_3218 world, class_3222 player) {
        mobsAllowed = false;
        mobPvp = false;

        // n counts only mobs that were actually added, because each spawnOne gives 1 or 0, so the
        // message and the return value can be below 4.
        int n = 0;
        n += spawnOne(world, player, BrireLiaMod.BRIRELIA, 9.0, 0,  true);
        n += spawnOne(world, player, BrireLiaMod.NIGHTMARE_WOLF, 9.0, 90, true);
        n += spawnOne(world, player, BrireLiaMod.STALKER, 11.0, 45, true);
        n += spawnOne(world, player, BrireLiaMod.HASEL, 7.0, 225, true);

        player.method_7353(class_2561.method_43470("§c[PVP 1] §fМобы заспавнены: §c" + n + "§f. Идут на тебя."), false);
        return n;
    }

    /** Режим 2: мобы дерутся друг с другом (цели — сами мобы). */
    private static int modeFight(class_3218 world, class_3222 player) {
        mobsAllowed = false;
        mobPvp = true;

        List<class_1308> spawned = new ArrayList<>();
        spawned.add(spawnKeep(world, player, BrireLiaMod.BRIRELIA, 10.0, 0));
        spawned.add(spawnKeep(world, player, BrireLiaMod.NIGHTMARE_WOLF, 10.0, 60));
        spawned.add(spawnKeep(world, player, BrireLiaMod.HASEL, 10.0, 240));
        spawned.add(spawnKeep(world, player, BrireLiaMod.HASEL2, 10.0, 300));
        spawned.add(spawnKeep(world, player, BrireLiaMod.BRIRELIA, 14.0, 30));
        spawned.add(spawnKeep(world, player, BrireLiaMod.NIGHTMARE_WOLF, 14.0, 210));
        spawned.removeIf(e -> e == null);

        // стравливаем друг на друга
        int n = spawned.size();
        // Targets form a ring: with six mobs, mob 0 targets mob 1, and mob 5 wraps to mob 0
        // through (5 + 1) % 6. Nulls were removed first, so get never returns null here.
        for (int i = 0; i < n; i++) {
            class_1308 a = spawned.get(i);
            class_1308 b = spawned.get((i + 1) % n);
            a.method_5980(b);
        }

        player.method_7353(class_2561.method_43470("§c[PVP 2] §fМобы заспавнены: §c" + n + "§f. Они дерутся друг с другом."), false);
        return n;
    }

    /** /pvp stop */
    private static int stop(class_2168 src) {
        class_3218 world;
        try {
            world = src.method_9225();
        } catch (Exception e) {
            src.method_9213(class_2561.method_43470("Нет мира."));
            return 0;
        }
        // Both flags are reset even when no tagged mob is found, in which case removed is 0.
        mobsAllowed = true;
        mobPvp = false;
        int removed = clearPvpMobs(world);
        src.method_9226(() -> class_2561.method_43470("§a[PVP] выключен. Мобы снова могут спавниться. Убрано: " + removed), false);
        return 1;
    }

    /** Удаляет ТОЛЬКО мобов которых заспавнил /pvp (помечены TAG) в радиусе 128 от каждого игрока. */
    private static int clearPvpMobs(class_3218 world) {
        int n = 0;
        // Searches a box grown by 128 in every direction around each player's bounding box and
        // removes every mob in it that carries TAG; mobs outside every player's box stay.
        for (class_3222 p : world.method_18456()) {
            List<class_1308> list = world.method_8390(class_1308.class,
                    p.method_5829().method_1014(128.0),
                    e -> e.method_5752().contains(TAG));
            for (class_1308 e : list) {
                e.method_31472();
                n++;
            }
        }
        return n;
    }

    // ---------- спавн ----------

    private static int spawnOne(class_3218 world, class_3222 player,
                                class_1299<? extends class_1308> type, double dist, float deg, boolean huntPlayer) {
        // Reduces spawnKeep's result to 1 on success and to 0 when creating the mob or adding it
        // to the world failed.
        return spawnKeep(world, player, type, dist, deg, huntPlayer) != null ? 1 : 0;
    }

    private static class_1308 spawnKeep(class_3218 world, class_3222 player,
                                        class_1299<? extends class_1308> type, double dist, float deg) {
        // Mode 2 uses this overload, so huntPlayer is false and any WolfPlayerEntity gets
        // forceHunt(null).
        return spawnKeep(world, player, type, dist, deg, false);
    }

    private static class_1308 spawnKeep(class_3218 world, class_3222 player,
                                        class_1299<? extends class_1308> type, double dist, float deg, boolean huntPlayer) {
        // Places the mob on a circle around the player: deg 0 with dist 9 gives floor(playerX + 9)
        // and floor(playerZ), while deg 90 moves it along Z instead.
        double rad = Math.toRadians(deg);
        int x = (int) Math.floor(player.method_23317() + Math.cos(rad) * dist);
        int z = (int) Math.floor(player.method_23321() + Math.sin(rad) * dist);
        // Y comes from the world's heightmap lookup at that column, not from the player's Y.
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 pos = new class_2338(x, y, z);

        class_1308 mob = type.method_5883(world);
        if (mob == null) return null;
        // Adding 0.5 to the block coordinates centres the mob in the block; its yaw is the spawn
        // angle plus 180.
        mob.method_5808(x + 0.5, y, z + 0.5, deg + 180, 0);
        mob.method_5943(world, world.method_8404(pos), class_3730.field_16462, null, null);
        mob.method_5971();
        // TAG is added before the world add, so every mob this method returns already carries it
        // for clearPvpMobs.
        mob.method_5780(TAG);

        // фазу 2 ставим сразу
        if (mob instanceof BrireLiaEntity wolf && wolf.isWolfBoss()) {
            wolf.setPhase(BrireLiaEntity.PHASE_HUNT);
        }

        if (mob instanceof WolfPlayerEntity wp) {
            wp.forceHunt(huntPlayer ? player : null);
        }

        // If the world refuses the entity, the method returns null even though the mob was already
        // set up and tagged.
        if (!world.method_8649(mob)) return null;
        return mob;
    }
}
