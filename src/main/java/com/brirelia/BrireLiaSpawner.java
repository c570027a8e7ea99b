/*
 * Counts overworld ticks while PvpCommand.mobsAllowed is true, and on every 200th one rolls for
 * each player outside spectator and creative mode. The roll spawns a wolf at least 28 and under 52
 * blocks away. It succeeds with chance 0.6 at night and 0.05 by day, and only when no BRIRELIA or
 * NIGHTMARE_WOLF is already near that player. register hooks onWorldTick into the end of each
 * world tick.
 */
package com.brirelia;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

/** Периодически спавнит волка рядом с игроками в Overworld, ночью чаще. */
public final class BrireLiaSpawner {

    private static final int CHECK_INTERVAL = 200;
    /**
     * Static and shared by all worlds, but only overworld ticks with mobs allowed reach the
     * increment, so it fires at counts 200, 400 and so on of those ticks alone.
     */
    private static int tickCounter;

    private BrireLiaSpawner() {}

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(BrireLiaSpawner::onWorldTick);
    }

    private static void onWorldTick(class_3218 world) {
        if (world.method_27983() != class_1937.field_25179) return;
        if (!PvpCommand.mobsAllowed) return;

        tickCounter++;
        if (tickCounter % CHECK_INTERVAL != 0) return;

        boolean night = isNight(world);
        float chance = night ? 0.6f : 0.05f;

        class_5819 random = world.method_8409();
        for (class_3222 player : world.method_18456()) {
            if (player.method_7325() || player.method_7337()) continue;
            // 128 blocks out on each side. Any BRIRELIA or NIGHTMARE_WOLF inside stops a spawn for
            // this player, while other variants do not count.
            class_238 box = player.method_5829().method_1014(128.0);
            long nearby = world.method_18023(BrireLiaMod.BRIRELIA, box, e -> true).size()
                + world.method_18023(BrireLiaMod.NIGHTMARE_WOLF, box, e -> true).size();
            // method_43057 yields a float in [0, 1), so at night any draw of 0.6 or below spawns,
            // about 60 percent of checks.
            if (nearby == 0 && random.method_43057() <= chance) {
                trySpawnNear(world, player, random);
            }
        }
    }

    /**
     * Takes time of day modulo one 24000-tick day and counts 13000 to 23000 inclusive as night, so
     * a time of 37000 gives 13000 and is night, while 23001 is not.
     */
    private static boolean isNight(class_3218 world) {
        long tod = world.method_8532() % 24000L;
        return tod >= 13000L && tod <= 23000L;
    }

    /**
     * Picks a random angle and a distance from 28 up to 52, truncates the offset to ints and takes
     * the surface height from the heightmap there. For example, angle 0 and distance 40 from x
     * 100.7 gives x 140. Returns false when the position is rejected or no entity is created,
     * otherwise the result of adding the wolf to the world.
     */
    private static boolean trySpawnNear(class_3218 world, class_3222 player, class_5819 random) {
        double angle = random.method_43058() * Math.PI * 2;
        double dist = 28 + random.method_43058() * 24;
        int x = (int) (player.method_23317() + Math.cos(angle) * dist);
        int z = (int) (player.method_23321() + Math.sin(angle) * dist);
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 pos = new class_2338(x, y, z);

        if (!world.method_22340(pos)) return false;

        // At night 25% of spawns are NIGHTMARE_WOLF. By day the result is always BRIRELIA.
        class_1299<BrireLiaEntity> type = isNight(world) && random.method_43057() < 0.25f
            ? BrireLiaMod.NIGHTMARE_WOLF
            : BrireLiaMod.BRIRELIA;

        BrireLiaEntity wolf = type.method_5883(world);
        if (wolf == null) return false;
        // Centres the wolf on the block with a random yaw from 0 to 360 and pitch 0 before it is
        // initialized.
        wolf.method_5808(x + 0.5, y, z + 0.5, random.method_43057() * 360f, 0f);
        wolf.method_5943(world, world.method_8404(pos), class_3730.field_16459, null, null);
        wolf.method_5971();
        return world.method_8649(wolf);
    }

    @SuppressWarnings("unused")
    private static boolean trySpawnPlayerNear(class_3218 world, class_3222 player, class_5819 random) {
        double angle = random.method_43058() * Math.PI * 2;
        double dist = 18 + random.method_43058() * 16;
        int x = (int) (player.method_23317() + Math.cos(angle) * dist);
        int z = (int) (player.method_23321() + Math.sin(angle) * dist);
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 pos = new class_2338(x, y, z);

        if (!world.method_22340(pos)) return false;
        WolfPlayerEntity npc = BrireLiaMod.WOLF_PLAYER.method_5883(world);
        if (npc == null) return false;
        npc.method_5808(x + 0.5, y, z + 0.5, random.method_43057() * 360f, 0f);
        npc.method_5943(world, world.method_8404(pos), class_3730.field_16459, null, null);
        npc.method_5971();
        return world.method_8649(npc);
    }
}
