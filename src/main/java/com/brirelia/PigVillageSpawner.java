/*
 * Every 100 ticks of the world keyed class_1937.field_25179, searches 96 blocks around each
 * non-spectator player for living villagers. While fewer than six pigs of the three custom types
 * are in that area, it makes up to three spawn attempts beside random villagers. Each attempt
 * picks a surface spot within 4 blocks and chooses a pig type from the blocks classifyHouse counts
 * around it. It spawns only if the spot is loaded, fewer than two pigs are within 8 blocks, and a
 * 35% roll passes. The static tick counter carries state between calls.
 */
package com.brirelia;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

/**
 * Рядом с жителями деревни (в радиусе 96 блоков от игрока) случайно появляются свиньи.
 * Тип по материалу соседних блоков: дерево → 1, кирпич → 2, трава → 3.
 */
public final class PigVillageSpawner {
    private PigVillageSpawner() {
    }

    /**
     * The interval is measured in ticks of the filtered world only.
     */
    private static final int CHECK_INTERVAL = 100;
    private static final int MAX_PIGS_NEAR = 6;
    /**
     * Horizontal half-width of the cube that classifyHouse scans.
     */
    private static final int SCAN = 6;

    private static int tick;

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(PigVillageSpawner::onTick);
    }

    private static void onTick(class_3218 world) {
        if (world.method_27983() != class_1937.field_25179) return;
        // Incremented after the dimension filter, so other worlds never advance the counter.
        tick++;
        if (tick % CHECK_INTERVAL != 0) return;

        class_5819 random = world.method_8409();
        for (class_3222 player : world.method_18456()) {
            if (player.method_7325()) continue;
            // Grows the player's box by 96 on every side. The same box is used for the villager
            // search and for the pig cap.
            class_238 villageBox = player.method_5829().method_1014(96);
            List<class_1646> villagers = world.method_8390(class_1646.class, villageBox,
                    class_1309::method_5805);
            if (villagers.isEmpty()) continue;
            // Counts every pig in the box, so pigs near another player inside it also count toward
            // the cap.
            long pigs = countPigs(world, villageBox);
            if (pigs >= MAX_PIGS_NEAR) continue;
            // At most three tries, fewer when there are fewer villagers. Villagers are drawn with
            // replacement, so with 2 villagers both draws may pick the same one.
            int tries = Math.min(3, villagers.size());
            for (int i = 0; i < tries; i++) {
                class_1646 v = villagers.get(random.method_43048(villagers.size()));
                // Recounts only after a successful spawn. A failed attempt skips the count through
                // short-circuiting, and the loop stops once the cap is reached.
                if (trySpawnNearVillager(world, v, random) && countPigs(world, villageBox) >= MAX_PIGS_NEAR) {
                    break;
                }
            }
        }
    }

    private static long countPigs(class_3218 world, class_238 box) {
        // Accepts every entity of each of the three types inside the box.
        return world.method_18023(BrireLiaMod.PIG1, box, e -> true).size()
                + world.method_18023(BrireLiaMod.PIG2, box, e -> true).size()
                + world.method_18023(BrireLiaMod.PIG3, box, e -> true).size();
    }

    private enum HouseType {
        WOOD,
        BRICK,
        GRASS,
        NONE
    }

    private static boolean trySpawnNearVillager(class_3218 world, class_1646 villager, class_5819 random) {
        class_2338 base = villager.method_24515();
        // Offsets span −4..4 when the bound is exclusive, as the list-index use above requires.
        int ox = random.method_43048(9) - 4;
        int oz = random.method_43048(9) - 4;
        int x = base.method_10263() + ox;
        int z = base.method_10260() + oz;
        // The height comes from a heightmap lookup at the column, so the pig is placed at that
        // surface height whatever the villager's own height.
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 feet = new class_2338(x, y, z);
        // An unloaded spot aborts before any block is scanned.
        if (!world.method_22340(feet)) return false;

        HouseType house = classifyHouse(world, feet);
        if (house == HouseType.NONE) {
            // floorMod keeps negative sums in 0..2. For x=-7 and z=3 the sum is -4, which maps to
            // 2, so GRASS.
            int pick = Math.floorMod(feet.method_10263() + feet.method_10260(), 3);
            house = pick == 0 ? HouseType.WOOD : pick == 1 ? HouseType.BRICK : HouseType.GRASS;
        }

        // A unit box grown by 8 each way, 17 blocks across, centred on the feet block.
        class_238 pigBox = new class_238(feet).method_1014(8);
        if (countPigs(world, pigBox) >= 2) return false;

        class_1299<VillagePigEntity> type = switch (house) {
            case WOOD -> BrireLiaMod.PIG1;
            case BRICK -> BrireLiaMod.PIG2;
            case GRASS -> BrireLiaMod.PIG3;
            // Unreachable in practice, since NONE is replaced above.
            default -> BrireLiaMod.PIG1;
        };
        // The 35% roll comes after the block scan and the local count, so those run even when it
        // fails.
        if (random.method_43057() > 0.35F) return false;

        VillagePigEntity pig = type.method_5883(world);
        if (pig == null) return false;
        // Centred in the block at x+0.5, z+0.5, with a random yaw between 0 and 360.
        pig.method_5808(x + 0.5, y, z + 0.5, random.method_43057() * 360F, 0);
        pig.method_5943(world, world.method_8404(feet), class_3730.field_16459, null, null);
        pig.method_5971();
        // The result feeds the caller's decision whether to recount and stop.
        return world.method_8649(pig);
    }

    /**
     * Scans 13×7×13 = 1183 positions (dx and dz from −6 to 6, dy from −1 to 5) and tallies non-air
     * blocks into three counts. Blocks on none of the lists are ignored.
     */
    private static HouseType classifyHouse(class_3218 world, class_2338 center) {
        int wood = 0;
        int brick = 0;
        int grass = 0;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int dx = -SCAN; dx <= SCAN; dx++) {
            for (int dy = -1; dy <= 5; dy++) {
                for (int dz = -SCAN; dz <= SCAN; dz++) {
                    pos.method_10103(center.method_10263() + dx, center.method_10264() + dy, center.method_10260() + dz);
                    class_2680 st = world.method_8320(pos);
                    if (st.method_26215()) continue;
                    class_2248 block = st.method_26204();

                    // The branches are checked in order: wood, then brick, then grass. A block
                    // matched by a tag here never reaches the later lists.
                    if (st.method_26164(class_3481.field_15475)
                            || st.method_26164(class_3481.field_15471)
                            || block == class_2246.field_10563
                            || block == class_2246.field_10569
                            || block == class_2246.field_10408
                            || block == class_2246.field_10616
                            || block == class_2246.field_10256
                            || block == class_2246.field_10122
                            || block == class_2246.field_10119
                            || block == class_2246.field_10071
                            || block == class_2246.field_10519
                            || block == class_2246.field_10436) {
                        wood++;
                    } else if (block == class_2246.field_10104
                            || block == class_2246.field_10089
                            || block == class_2246.field_10191
                            || block == class_2246.field_10056
                            || block == class_2246.field_10392
                            || block == class_2246.field_10065
                            || block == class_2246.field_10416
                            || block == class_2246.field_10445
                            || block == class_2246.field_10596
                            || block == class_2246.field_9989
                            || block == class_2246.field_10340
                            || block == class_2246.field_10360
                            || block == class_2246.field_10115
                            || block == class_2246.field_10093) {
                        brick++;
                    } else if (block == class_2246.field_10359
                            || block == class_2246.field_28681
                            || block == class_2246.field_28680
                            || block == class_2246.field_10219
                            || block == class_2246.field_10566
                            || block == class_2246.field_10253
                            || block == class_2246.field_28685
                            || block == class_2246.field_37576
                            || block == class_2246.field_37556
                            || block == class_2246.field_37557
                            || block == class_2246.field_37558
                            || block == class_2246.field_10194
                            || block == class_2246.field_10520
                            || block == class_2246.field_10170
                            || block == class_2246.field_10028
                            || block == class_2246.field_28684
                            || block == class_2246.field_28682) {
                        grass++;
                    }
                }
            }
        }
        int total = wood + brick + grass;
        // Fewer than 8 matched blocks means no house. Ties favour WOOD, then BRICK, so 10 wood and
        // 10 brick yields WOOD.
        if (total < 8) return HouseType.NONE;
        if (wood >= brick && wood >= grass) return HouseType.WOOD;
        if (brick >= wood && brick >= grass) return HouseType.BRICK;
        return HouseType.GRASS;
    }
}
