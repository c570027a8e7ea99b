/*
 * Drives the natural spawners of wolf bosses and village pigs on a test host and checks where,
 * when and how many appear. Helpers build spawn sites as villagers over rows of blocks, raise a
 * block layer, and step ticks while asserting that each newly seen entity stands at the heightmap
 * top. Wolf tests set the world time, then count bosses and check their distance from the player;
 * pig tests check pig type by the blocks around a site and the caps per player and per spot.
 */
package com.brirelia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3730;
import org.junit.jupiter.api.Test;

class SpawnersTest {
    /**
     * Indexed by the kind number the pig test expects: 0 wood, 1 brick, 2 grass.
     */
    private static final List<?> PIGS = List.of(BrireLiaMod.PIG1, BrireLiaMod.PIG2, BrireLiaMod.PIG3);
    private final TestHost h = new TestHost();

    private List<BrireLiaEntity> wolves() {
        return h.world.getEntities().stream().filter(e -> e instanceof BrireLiaEntity b && b.isWolfBoss()).map(e -> (BrireLiaEntity) e).toList();
    }

    private List<class_1297> pigs() {
        return h.world.getEntities().stream().filter(e -> e instanceof VillagePigEntity).toList();
    }

    /**
     * Blocks come as pairs of block and count, laid one below GROUND in rows of five from x-2
     * starting at z 18; e.g. log,3,planks,3 puts logs at x-2..x and planks at x+1 and x+2. With no
     * pairs, only the villager is spawned.
     */
    private void villager(int x, Object... spec) {
        h.spawn(class_1299.field_6077, x + 0.5, 20.5, class_3730.field_16459);
        int c = 0;
        for (int k = 0; k < spec.length; k += 2)
            for (int i = 0; i < (int) spec[k + 1]; i++, c++)
                h.world.method_8501(new class_2338(x - 2 + c % 5, class_1937.GROUND - 1, 18 + c / 5), ((class_2248) spec[k]).method_9564());
    }

    /**
     * Raising the ground four blocks puts the surface above GROUND, so a mob spawned at a fixed
     * height instead of on the surface fails the check below.
     */
    private void raiseGround(int r, int z0, int z1) {
        for (int x = -r; x <= r; x++)
            for (int z = z0; z <= z1; z++) h.world.method_8501(new class_2338(x, class_1937.GROUND + 4, z), class_2246.field_10340.method_9564());
    }

    /**
     * Steps through the /tick command, and only entities not in seen, that is new since the call
     * began, must have y equal to the heightmap top at their floored x and z.
     */
    private void stepCheckingSurface(int ticks) throws Exception {
        var seen = new HashSet<>(h.world.getEntities());
        for (int i = 0; i < ticks; i++) {
            h.run("/tick step 1");
            for (var e : h.world.getEntities())
                if (seen.add(e)) assertEquals(h.world.method_8624(class_2902.class_2903.field_13203, (int) Math.floor(e.method_23317()), (int) Math.floor(e.method_23321())), e.method_23318());
        }
    }

    /**
     * Horizontal distance only, strictly inside 26.5..53.5, which leaves a margin around the 28-52
     * ring the tests name.
     */
    private void assertRing(BrireLiaEntity w) {
        var d = Math.hypot(w.method_23317() - h.player.method_23317(), w.method_23321() - h.player.method_23321());
        assertTrue(d > 26.5 && d < 53.5, "distance " + d);
    }

    /** At night a survival player gets one disguised wolf boss on the surface 28-52 blocks out, and no second while it stays. */
    @Test
    void nightWolfSpawnsDisguisedAroundSurvivalPlayer() throws Exception {
        // The raised layer covers the whole ring out to 55 in x and z.
        raiseGround(55, -55, 55);
        h.run("/time set 14000");
        stepCheckingSurface(4000);
        assertEquals(1, wolves().size());
        assertRing(wolves().get(0));
        assertEquals(BrireLiaEntity.PHASE_DISGUISE, wolves().get(0).getPhase());
    }

    /** The console route (/time set 14000, /village, 4000 ticks) brings wolves, and pigs on the surface within 4 blocks of a villager. */
    @Test
    void villageAtNightGetsWolvesAndPigs() throws Exception {
        h.server.addVillage(160, 96);
        h.run("/time set 14000");
        // /village moves the player to the village at 160, 96 first, so the spawns checked happen
        // around it.
        h.run("/village");
        stepCheckingSurface(4000);
        assertFalse(wolves().isEmpty());
        assertFalse(pigs().isEmpty());
        var vs = h.world.getEntities().stream().filter(e -> e instanceof class_1646).map(class_1297::method_24515).toList();
        for (var p : pigs()) {
            var b = p.method_24515();
            assertTrue(vs.stream().anyMatch(v -> Math.abs(v.method_10263() - b.method_10263()) <= 4 && Math.abs(v.method_10260() - b.method_10260()) <= 4), "pig at " + b);
        }
    }

    /**
     * Each round sets the time, ticks 200, checks every wolf's distance, counts BRIRELIA in n[0]
     * and any other wolf boss in n[1], then calls method_31472 on it before the next round.
     */
    private int[] spawns(int checks, long time) {
        int[] n = new int[2];
        for (int i = 0; i < checks; i++) {
            h.world.method_29199(time);
            h.tick(200);
            for (var w : wolves()) {
                assertRing(w);
                n[w.method_5864() == BrireLiaMod.BRIRELIA ? 0 : 1]++;
                w.method_31472();
            }
        }
        return n;
    }

    /** Night checks spawn far more often than day ones, always 28-52 blocks out, and only the night brings nightmare wolves. */
    @Test
    void nightSpawnsFarOutnumberDaySpawns() {
        // Six times as many day rounds as night ones: night must pass 15 and bring some of n[1],
        // while day stays under 45 with none.
        int[] day = spawns(300, 0), night = spawns(50, 14000);
        assertTrue(day[0] < 45 && day[1] == 0, "day " + day[0] + "/" + day[1]);
        assertTrue(night[0] + night[1] > 15 && night[1] > 0, "night " + night[0] + "/" + night[1]);
    }

    /** No wolf comes for a creative or spectator player, nor while mobs are disallowed; a survival player then gets one. */
    @Test
    void noWolfForCreativeOrSpectatorOrWithMobsDisallowed() {
        // Each 2000-tick night stretch changes one condition, so no wolf after three stretches and
        // exactly one after the fourth show each condition blocks on its own.
        h.world.method_29199(14000);
        h.player.creative = true;
        h.tick(2000);
        h.player.creative = false;
        h.player.spectator = true;
        h.tick(2000);
        h.player.spectator = false;
        PvpCommand.mobsAllowed = false;
        h.tick(2000);
        assertTrue(wolves().isEmpty());
        PvpCommand.mobsAllowed = true;
        h.tick(2000);
        assertEquals(1, wolves().size());
    }

    /** A brirelia or nightmare_wolf within 128 blocks of the player stops spawns; one farther out does not. */
    @Test
    void wolfWithin128BlocksStopsSpawns() {
        h.world.method_29199(14000);
        // At 120 blocks this boss blocks new spawns; moved to 140 it no longer does, and the
        // nightmare wolf at 120 blocks the next until it is moved out too, giving counts 1, 2, 3.
        var b = h.spawn(BrireLiaMod.BRIRELIA, 120, 0, class_3730.field_16459);
        h.tick(3000);
        assertEquals(1, wolves().size());
        b.method_5814(140, class_1937.GROUND, 0);
        var n = h.spawn(BrireLiaMod.NIGHTMARE_WOLF, 0, -120, class_3730.field_16459);
        h.tick(3000);
        assertEquals(2, wolves().size());
        n.method_5814(0, class_1937.GROUND, -140);
        h.tick(3000);
        assertEquals(3, wolves().size());
    }

    /** The pig type follows the most frequent kind of block around the spot (wood, brick, grass); with fewer than 8 it goes by x+z mod 3. */
    @Test
    void pigTypeFollowsBlocksAroundTheSpot() {
        h.player.creative = true;
        // Creative players at x 300, 600 and 900, besides the one at 0, give every site a player
        // nearby, and being creative no wolf boss comes for them.
        for (int x = 300; x <= 900; x += 300) h.server.addPlayer("P" + x, x + 0.5, 0.5).creative = true;
        class_2248 log = class_2246.LOG, br = class_2246.field_10104, gr = class_2246.field_10219;
        // The expected kinds require field_10563 to count as wood, field_10340 as brick and
        // field_10566 as grass, each giving a 9-block majority over 7 or 8 of another kind.
        villager(0, log, 3, class_2246.PLANKS, 3, class_2246.field_10563, 3, gr, 7);
        villager(300, br, 5, class_2246.field_10340, 4, log, 8);
        villager(600, gr, 5, class_2246.field_10566, 4, br, 8);
        villager(900, log, 7);
        villager(930, log, 7);
        villager(960, log, 8);
        h.tick(3000);
        // Rounding x to the nearest 30 maps each pig to its site; 900 and 930 have only 7 blocks,
        // under 8, so their pigs follow floorMod(x+z, 3), while 960 with 8 goes by wood.
        var kinds = Map.of(0, 0, 300, 1, 600, 2, 960, 0);
        var near = new HashSet<Integer>();
        for (var p : pigs()) {
            var b = p.method_24515();
            int v = Math.round(b.method_10263() / 30f) * 30;
            near.add(v);
            assertEquals(PIGS.get(kinds.getOrDefault(v, Math.floorMod(b.method_10263() + b.method_10260(), 3))), p.method_5864(), "pig at " + b);
        }
        // Every one of the six sites must have produced at least one pig.
        assertEquals(Set.of(0, 300, 600, 900, 930, 960), near);
    }

    /** Pigs stop at 6 in a player's 96-block box and at 2 within 8 blocks of a spot. */
    @Test
    void pigsCapAtSixPerPlayerAndTwoPerSpot() throws Exception {
        h.player.creative = true;
        // Four spots at x -90, -60, 60 and 90 could take 2 pigs each, 8 in all, so a count of
        // exactly 6 shows the per-player cap.
        for (int x = -90; x <= 90; x += 30) if (Math.abs(x) > 30) villager(x);
        h.server.addPlayer("Far", 500.5, 0.5).creative = true;
        villager(500);
        raiseGround(95, 10, 30);
        stepCheckingSurface(3000);
        // x below 200 separates the host player's pigs from those at the lone site at 500, which
        // stops at the per-spot cap of 2.
        long near = pigs().stream().filter(p -> p.method_23317() < 200).count();
        assertEquals(6, near);
        assertEquals(2, pigs().size() - near);
    }
}
