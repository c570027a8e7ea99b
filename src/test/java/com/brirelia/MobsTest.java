package com.brirelia;

import static com.brirelia.BrireLiaMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class MobsTest {
    private static final class_3730 NATURAL = class_3730.field_16459, SUMMONED = class_3730.COMMAND;

    private static String name(class_1297 e) { return e.method_5477().getString(); }

    private static boolean hit(class_1309 e, class_1309 by, float amount) { return e.method_5643(e.method_48923().method_48812(by), amount); }

    private static List<String> lines(TestHost h) { return h.world.sounds.stream().map(String::valueOf).filter(s -> s.contains(".line")).toList(); }

    /** Wolf boss: disguised until the player comes close, RIP for 55 ticks, then hunts; half health starts the nightmare; voice lines every 48, then 36 ticks. */
    @Test
    void wolfBoss() {
        TestHost h = new TestHost();
        var p = h.player;
        BrireLiaEntity w = h.spawn(BRIRELIA, 10.5, 0.5, NATURAL);
        h.tick(1);
        assertEquals("Житель", name(w));
        assertNull(w.method_5968());
        p.method_5814(7, 64, 0.5);
        h.tick(1);
        assertEquals("???", name(w));
        assertTrue(p.messages.containsAll(List.of("[overlay] §8§o* кожа рвётся… *", "§4§l…это не житель")));
        h.tick(54);
        assertEquals("???", name(w));
        assertNull(w.method_5968());
        h.tick(1);
        assertSame(p, w.method_5968());
        assertTrue(p.messages.contains("§4§l[Bad Wolf] §cфаза 2 — волк"));
        h.world.sounds.clear();
        h.tick(96);
        assertEquals(List.of("brirelia:wolf.line1", "brirelia:wolf.line2"), lines(h));
        assertTrue(hit(w, p, 40));
        assertEquals("Кошмарный Волк", name(w));
        assertEquals(80, w.method_6032());
        assertEquals(0.45, w.method_5996(class_5134.field_23719).method_6201(), 1e-6);
        assertEquals(18.9, w.method_5996(class_5134.field_23721).method_6201(), 1e-6);
        assertTrue(p.messages.contains("§4§l[Bad Wolf] §cфаза 3 — кошмар"));
        h.world.sounds.clear();
        h.tick(96);
        assertEquals(List.of("brirelia:nm.line1", "brirelia:nm.line2", "brirelia:nm.line3"), lines(h));
    }

    /** Stalker: scares the player and vanishes when within 8 blocks, after 120 ticks at the latest, or when hit, which does no damage. */
    @Test
    void stalker() {
        TestHost h = new TestHost();
        BrireLiaEntity far = h.spawn(STALKER, 20.5, 0.5, NATURAL), near = h.spawn(STALKER, -6.5, 0.5, NATURAL),
                hurt = h.spawn(STALKER, -20.5, 0.5, NATURAL);
        assertFalse(hit(hurt, h.player, 10));
        assertEquals(55, hurt.method_6032());
        assertTrue(hurt.method_31481());
        h.tick(70);
        assertTrue(near.method_31481());
        assertFalse(far.method_31481());
        h.tick(50);
        assertTrue(far.method_31481());
        assertEquals(3, Collections.frequency(h.player.messages, "[overlay] §8§o* что-то смотрело на тебя… *"));
        assertTrue(h.world.sounds.contains(SND_STALKER_SCARE));
    }

    /** Hasel, hasel2 and unknown go for a hunting wolf boss, never the player, and are the player's teammates. */
    @Test
    void hasels() {
        TestHost h = new TestHost();
        BrireLiaEntity w = h.spawn(BRIRELIA, 12.5, 0.5, SUMMONED);
        var as = List.of(h.spawn(HASEL, 3.5, 0.5, NATURAL), h.spawn(HASEL2, 0.5, 3.5, NATURAL), h.spawn(UNKNOWN, -3.5, 0.5, NATURAL));
        for (int i = 0; i < 60; i++) {
            h.tick(1);
            for (var a : as) assertNotSame(h.player, a.method_5968());
        }
        for (var a : as) {
            assertSame(w, a.method_5968());
            assertTrue(a.method_5722(h.player));
        }
    }

    /** Killer golem: with a living target it flies with a 2.8 x 5.6 box and kills it with one blow, then lands and takes no fall damage; on the client it keeps the synced flight flag. */
    @Test
    void killerGolem() {
        TestHost h = new TestHost();
        h.player.creative = true;
        WolfPlayerEntity t = h.spawn(WOLF_PLAYER, 20.5, 0.5, NATURAL);
        KillerGolemEntity g = h.spawn(KILLER_GOLEM, -10.5, 0.5, NATURAL);
        h.tick(1);
        assertSame(t, g.method_5968());
        assertTrue(g.hasNoGravity());
        assertEquals(2.8f, g.getWidth());
        assertEquals(5.6f, g.method_17682());
        for (int i = 0; i < 60 && t.method_5805(); i++) h.tick(1);
        assertFalse(t.method_5805());
        assertEquals(1, Collections.frequency(h.world.sounds, class_3417.field_14649));
        h.tick(1);
        assertFalse(g.hasNoGravity());
        assertEquals(1.4f, g.getWidth());
        g.method_5814(g.method_23317(), 90, g.method_23321());
        h.tick(60);
        assertEquals(64, g.method_23318());
        assertEquals(500, g.method_6032());
        // On the client the golem has no target and keeps the flag the server synced.
        KillerGolemEntity c = KILLER_GOLEM.method_5883(new class_1937(class_1937.field_25179, true, 0) {
            @Override public List<class_1657> method_18456() { return List.of(); }
        });
        c.setFlyingNow(true);
        c.method_5773();
        assertTrue(c.isFlyingNow());
    }

    /** Wolf player and steve: watching, they crouch on and off every 5 ticks with no target; the player within 5.5 blocks starts the hunt. */
    @Test
    void wolfPlayers() {
        TestHost h = new TestHost();
        WolfPlayerEntity w = h.spawn(WOLF_PLAYER, 10.5, 0.5, NATURAL), s = h.spawn(STEVE, -10.5, 0.5, NATURAL);
        StringBuilder c = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            h.tick(1);
            c.append(w.method_5715() ? 'C' : '-');
            assertNull(w.method_5968());
        }
        assertEquals("CCCC-----C", c.toString());
        h.player.method_5814(6, 64, 0.5);
        h.tick(1);
        assertSame(h.player, w.method_5968());
        assertTrue(h.player.messages.contains("[overlay] §4§l[Волк] §cон побежал за тобой"));
        assertNull(s.method_5968());
        assertEquals("Волк-игрок", name(w));
        assertEquals("Стив-волк", name(s));
    }

    /** Village pig: takes no target even when hit, and plays no sound when hurt or killed. */
    @Test
    void villagePig() {
        TestHost h = new TestHost();
        h.player.creative = true;
        VillagePigEntity pig = h.spawn(PIG1, 2.5, 0.5, NATURAL);
        var v = h.spawn(class_1299.field_6077, 4.5, 0.5, NATURAL);
        assertTrue(hit(pig, v, 5));
        h.tick(40);
        assertNull(pig.method_5968());
        hit(pig, v, 100);
        assertFalse(pig.method_5805());
        assertTrue(h.world.sounds.isEmpty());
    }

    /** Boss hits: in disguise a hit reveals it at full health; in RIP health first rises to 90% and a lethal hit is absorbed; hunting, a hit to half health starts the nightmare at full health; in the nightmare a lethal hit kills. */
    @Test
    void bossAbsorbsHitsByPhase() {
        TestHost h = new TestHost();
        var p = h.player;
        BrireLiaEntity w = h.spawn(BRIRELIA, 30.5, 0.5, NATURAL);
        w.method_6033(30);
        assertTrue(hit(w, p, 5));
        assertEquals("???", name(w));
        assertEquals(80, w.method_6032());
        hit(w, p, 10);
        assertEquals(70, w.method_6032());
        hit(w, p, 10);
        assertEquals(62, w.method_6032());
        assertTrue(hit(w, p, 500));
        assertEquals(72, w.method_6032());
        h.tick(55);
        assertTrue(w.isHunting());
        hit(w, p, 31);
        assertEquals(41, w.method_6032());
        assertFalse(w.isNightmarePhase());
        assertTrue(hit(w, p, 1));
        assertTrue(w.isNightmarePhase());
        assertEquals(80, w.method_6032());
        assertTrue(hit(w, p, 80));
        assertFalse(w.method_5805());
    }

    /** Targeting: a summoned boss hunts at once and, with no player near, goes for a hasel, or a villager over a pig; bosses spare bosses and, disguised, everyone; allies spare players and allies; the stalker and a watching wolf player target no one; the golem spares allies, golems and creative players; in mob PvP only arena mobs count. */
    @Test
    void targetingByVariantAndMobPvp() throws Exception {
        TestHost h = new TestHost();
        var p = h.player;
        h.run("/summon brirelia 100 64 0");
        var w = (BrireLiaEntity) h.world.getEntities().get(1);
        var a = h.spawn(HASEL, 103.5, 0.5, NATURAL);
        var o = h.spawn(BRIRELIA, -100.5, 0.5, SUMMONED);
        h.spawn(PIG1, -101.5, 0.5, NATURAL);
        var v = h.spawn(class_1299.field_6077, -104.5, 0.5, NATURAL);
        for (int i = 0; i < 100 && (w.method_5968() == null || o.method_5968() == null); i++) h.tick(1);
        assertSame(a, w.method_5968());
        assertSame(v, o.method_5968());
        var d = h.spawn(BRIRELIA, 5.5, 0.5, NATURAL);
        var u = h.spawn(UNKNOWN, 6.5, 0.5, NATURAL);
        var s = h.spawn(STALKER, 7.5, 0.5, NATURAL);
        var f = h.spawn(WOLF_PLAYER, 8.5, 0.5, NATURAL);
        var g = h.spawn(KILLER_GOLEM, 9.5, 0.5, NATURAL);
        assertTrue(w.method_18395(p));
        assertFalse(w.method_18395(o));
        assertFalse(d.method_18395(p));
        assertFalse(d.method_18395(a));
        assertFalse(a.method_18395(p));
        assertFalse(a.method_18395(u));
        assertTrue(u.method_18395(w));
        assertFalse(s.method_18395(p));
        assertFalse(f.method_18395(p));
        assertFalse(g.method_18395(a));
        assertFalse(g.method_18395(h.spawn(KILLER_GOLEM, 10.5, 0.5, NATURAL)));
        assertTrue(g.method_18395(d));
        assertTrue(g.method_18395(p));
        p.creative = true;
        assertFalse(g.method_18395(p));
        PvpCommand.mobPvp = true;
        p.creative = false;
        assertFalse(w.method_18395(p));
        assertFalse(w.method_18395(v));
        assertTrue(w.method_18395(f));
        assertTrue(a.method_18395(u));
        assertTrue(d.method_18395(g));
        assertTrue(f.method_18395(s));
        assertFalse(g.method_18395(p));
        assertFalse(g.method_18395(v));
    }

    /** NBT keeps a boss's phase, scar stage, RIP and disguise counters, and a wolf player's phase and watch ticks. */
    @Test
    void nbtRoundTrip() {
        TestHost h = new TestHost();
        var p = h.player;
        p.creative = true;
        BrireLiaEntity w = h.spawn(NIGHTMARE_WOLF, 20.5, 0.5, NATURAL);
        WolfPlayerEntity f = h.spawn(STEVE, -20.5, 0.5, NATURAL);
        h.tick(30);
        hit(w, p, 1);
        h.tick(10);
        hit(w, p, 70);
        hit(f, p, 1);
        BrireLiaEntity w2 = NIGHTMARE_WOLF.method_5883(h.world);
        WolfPlayerEntity f2 = STEVE.method_5883(h.world);
        w2.method_5651(w.method_5647(new class_2487()));
        f2.method_5651(f.method_5647(new class_2487()));
        assertEquals(BrireLiaEntity.PHASE_RIP, w2.getPhase());
        assertEquals(1, w2.getScarStage());
        class_2487 n = w2.method_5647(new class_2487());
        assertEquals(45, n.method_10550("RipTicks"));
        assertEquals(30, n.method_10550("DisguiseTicks"));
        assertTrue(f2.isHunting());
        assertEquals(40, f2.method_5647(new class_2487()).method_10550("WatchTicks"));
    }

    /** One golem blow takes only 20 from a hunting boss, so it reaches the nightmare at half health, and then kills it; an iron golem dies of one. */
    @Test
    void golemOneBlow() {
        TestHost h = new TestHost();
        KillerGolemEntity g = h.spawn(KILLER_GOLEM, 0.5, 5.5, NATURAL);
        BrireLiaEntity w = h.spawn(BRIRELIA, 3.5, 5.5, SUMMONED);
        var i = h.spawn(class_1299.IRON_GOLEM, 0.5, 8.5, NATURAL);
        assertTrue(g.method_6121(w));
        assertEquals(60, w.method_6032());
        g.method_6121(w);
        assertTrue(w.isNightmarePhase());
        assertEquals(80, w.method_6032());
        g.method_6121(w);
        assertFalse(w.method_5805());
        g.method_6121(i);
        assertFalse(i.method_5805());
    }
}
