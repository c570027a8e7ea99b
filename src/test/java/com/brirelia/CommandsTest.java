package com.brirelia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import org.junit.jupiter.api.Test;

class CommandsTest {
    static List<class_1308> tagged(TestHost h) {
        return h.world.getEntities().stream().filter(e -> e.method_5752().contains(PvpCommand.TAG)).map(e -> (class_1308) e).toList();
    }

    static String pos(class_1297 e) { return e.method_23317() + " " + e.method_23318() + " " + e.method_23321(); }

    static String last(TestHost h) { return h.player.messages.get(h.player.messages.size() - 1); }

    /** Each egg command gives the five eggs in order, then the line naming them. */
    @Test
    void eggs() throws Exception {
        for (String c : List.of("/яйца", "/волкяйца", "/badwolfeggs")) {
            var h = new TestHost();
            assertEquals(1, h.run(c));
            assertEquals("[brirelia:brirelia_spawn_egg, brirelia:nightmare_wolf_spawn_egg, brirelia:killer_golem_spawn_egg,"
                    + " brirelia:steve_spawn_egg, brirelia:wolf_player_spawn_egg]", h.player.inventory.toString());
            assertEquals(List.of("§aЯйца: волк, кошмар, суперголем, стив-волк, волк-игрок"), h.player.messages);
        }
    }

    /** At level 2, /летим, /fly, /адми toggle and /летим on|off set allowFlying and flying together, with the matching line. */
    @Test
    void flight() throws Exception {
        var h = new TestHost();
        h.player.permissionLevel = 2;
        var a = h.player.method_31549();
        for (String s : List.of("/летим+", "/fly-", "/адми+", "/летим on+", "/летим off-", "/летим off-")) {
            boolean on = s.endsWith("+");
            assertEquals(1, h.run(s.substring(0, s.length() - 1)));
            assertEquals(List.of(on, on), List.of(a.field_7478, a.field_7479));
            assertEquals(on ? "§aПолёт включён. Пробел — вверх." : "§cПолёт выключен.", last(h));
        }
        a.field_7478 = true;
        h.run("/fly");
        assertEquals(List.of(true, true), List.of(a.field_7478, a.field_7479));
    }

    /** Below level 2 every flight command is refused by the host and changes nothing. */
    @Test
    void flightNeedsLevel2() {
        var h = new TestHost();
        h.player.permissionLevel = 1;
        for (String c : List.of("/летим", "/летим on", "/fly", "/адми")) assertThrows(CommandSyntaxException.class, () -> h.run(c));
        assertFalse(h.player.method_31549().field_7478);
        assertTrue(h.player.messages.isEmpty());
    }

    /** Help under both names; /pvp 1: four tagged mobs on the surface, the bosses hunt the player; /pvp 2: a ring of six; stop. */
    @Test
    void pvp() throws Exception {
        var h = new TestHost();
        var help = List.of("§6/pvp 1 §7— спавнятся мобы и идут на тебя", "§6/pvp 2 §7— спавнятся мобы и дерутся друг с другом",
                "§6/pvp stop §7— выключить режим");
        assertEquals(1, h.run("/pvp"));
        assertEquals(1, h.run("/пвп"));
        assertEquals(help, h.player.messages.subList(0, 3));
        assertEquals(help, h.player.messages.subList(3, 6));
        h.world.method_8501(new class_2338(9, 64, 0), class_2246.PLANKS.method_9564());
        PvpCommand.mobPvp = true;
        assertEquals(4, h.run("/pvp 1"));
        assertFalse(PvpCommand.mobPvp);
        assertEquals("§c[PVP 1] §fМобы заспавнены: §c4§f. Идут на тебя.", last(h));
        var m = tagged(h);
        assertEquals(List.of(BrireLiaMod.BRIRELIA, BrireLiaMod.NIGHTMARE_WOLF, BrireLiaMod.STALKER, BrireLiaMod.HASEL),
                m.stream().map(class_1297::method_5864).toList());
        assertEquals(List.of("9.5 65.0 0.5", "0.5 64.0 9.5", "8.5 64.0 8.5", "-4.5 64.0 -4.5"), m.stream().map(CommandsTest::pos).toList());
        for (int i = 0; i < 2; i++) assertEquals(BrireLiaEntity.PHASE_HUNT, ((BrireLiaEntity) m.get(i)).getPhase());
        var hunters = new HashSet<class_1308>();
        for (int t = 0; t < 40; t++) {
            h.run("/tick step 1");
            m.stream().filter(e -> e.method_5968() == h.player).forEach(hunters::add);
        }
        assertEquals(Set.of(m.get(0), m.get(1)), hunters);

        var g = new TestHost();
        assertEquals(6, g.run("/pvp 2"));
        assertTrue(PvpCommand.mobPvp);
        assertEquals("§c[PVP 2] §fМобы заспавнены: §c6§f. Они дерутся друг с другом.", last(g));
        var r = tagged(g);
        for (int i = 0; i < 6; i++) assertSame(r.get((i + 1) % 6), r.get(i).method_5968());
        assertEquals(1, g.run("/pvp stop"));
        assertFalse(PvpCommand.mobPvp);
        assertEquals("§a[PVP] выключен. Мобы снова могут спавниться. Убрано: 6", last(g));
    }

    /** Both /pvp and /пвп refuse a mode outside 1..2, spawning nothing. */
    @Test
    void pvpModeBounds() {
        var h = new TestHost();
        for (String c : List.of("/pvp 0", "/pvp 3", "/пвп 0", "/пвп 3")) assertThrows(CommandSyntaxException.class, () -> h.run(c));
        assertTrue(tagged(h).isEmpty());
    }

    /** Stop from the console removes tagged mobs within 128 of the player, no untagged or far one, and resets both flags. */
    @Test
    void stopRemovesOnlyTaggedMobsNearPlayer() throws Exception {
        var h = new TestHost();
        h.run("/пвп 2");
        var m = tagged(h);
        var free = h.spawn(BrireLiaMod.BRIRELIA, 5, 5, class_3730.COMMAND);
        var far = h.spawn(BrireLiaMod.BRIRELIA, 200, 0, class_3730.COMMAND);
        far.method_5780(PvpCommand.TAG);
        PvpCommand.mobsAllowed = false;
        assertEquals(1, h.runAsConsole("/пвп stop"));
        assertEquals(List.of("§a[PVP] выключен. Мобы снова могут спавниться. Убрано: 6"), h.server.console);
        assertTrue(m.stream().allMatch(class_1297::method_31481));
        assertFalse(free.method_31481() || far.method_31481());
        assertFalse(PvpCommand.mobPvp);
        assertTrue(PvpCommand.mobsAllowed);
    }

    /** Without a player, /pvp 1 and the village command answer «Нужен игрок в мире.» with 0; /яйца fails with the host's error. */
    @Test
    void consoleHasNoPlayer() {
        var h = new TestHost();
        for (String c : List.of("/pvp 1", "/пвп 1", "/деревня")) assertDoesNotThrow(() -> assertEquals(0, h.runAsConsole(c)));
        assertEquals(Collections.nCopies(3, "§cНужен игрок в мире."), h.server.console);
        assertTrue(tagged(h).isEmpty());
        assertThrows(CommandSyntaxException.class, () -> h.runAsConsole("/яйца"));
    }

    /** Each village command moves the player to x+0.5, the surface y, z+0.5 of the village; with none in range, the red line and 0. */
    @Test
    void village() throws Exception {
        var h = new TestHost();
        h.server.addVillage(160, 96);
        h.world.method_8501(new class_2338(160, 64, 96), class_2246.PLANKS.method_9564());
        for (String c : List.of("/деревня", "/tpvillage", "/tpдеревня", "/village")) {
            h.player.method_5814(0.5, 64, 0.5);
            assertEquals(1, h.run(c));
            assertEquals("160.5 65.0 96.5", pos(h.player));
            assertEquals("§aТП в деревню §7(160, 65, 96)", last(h));
        }
        var g = new TestHost();
        g.server.addVillage(2100, 0);
        assertEquals(0, g.run("/village"));
        assertEquals(List.of("§cДеревня рядом не найдена (попробуй в Overworld / дальше от спавна)."), g.player.messages);
        assertEquals("0.5 64.0 0.5", pos(g.player));
    }
}
