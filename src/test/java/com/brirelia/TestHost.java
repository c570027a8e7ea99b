package com.brirelia;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.StandInServer;

/** A fresh stand-in server with one survival operator at 0.5, 64, 0.5; the mod starts once per JVM through fabric.mod.json. */
final class TestHost {
    final StandInServer server = new StandInServer();
    final class_3218 world = server.world;
    final class_3222 player = server.addPlayer("Tester", 0.5, 0.5);

    TestHost() {
        PvpCommand.mobPvp = false;
        PvpCommand.mobsAllowed = true;
    }

    int run(String command) throws CommandSyntaxException { return server.execute(player.getCommandSource(), command); }

    int runAsConsole(String command) throws CommandSyntaxException { return server.execute(server.consoleSource(), command); }

    /** Creates a mob of the type on the ground at x, z, initialised with the spawn reason, and adds it to the world. */
    <T extends class_1297> T spawn(class_1299<T> type, double x, double z, class_3730 reason) {
        T e = type.method_5883(world);
        e.method_5808(x, class_1937.GROUND, z, 0, 0);
        if (e instanceof class_1308 mob) mob.method_5943(world, world.method_8404(e.method_24515()), reason, null, null);
        world.method_8649(e);
        return e;
    }

    void tick(int ticks) { server.tick(ticks); }
}
