// Stand-in for the game's server: one overworld and its players, the command dispatcher that the mod's commands are
// registered on, the world tick, and the vanilla commands /tick step, /time set and /summon.
package net.minecraft.server;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7045;
import net.minecraft.class_7923;

public class StandInServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_3218 world = new class_3218(20_231_201L);
    public final List<String> console = new ArrayList<>();

    /** Starts the loader once (main and client entrypoints), then a server with an empty flat overworld. */
    public StandInServer() {
        Loader.start();
        dispatcher.register(method_9247("tick").requires(s -> s.method_9259(2)).then(method_9247("step")
                .then(method_9244("ticks", integer(1, Integer.MAX_VALUE)).executes(c -> tick(getInteger(c, "ticks"))))));
        // Only a plain tick count is taken, not the game's day, noon, night or midnight words or
        // unit suffixes.
        dispatcher.register(method_9247("time").requires(s -> s.method_9259(2)).then(method_9247("set")
                .then(method_9244("ticks", integer(0, Integer.MAX_VALUE)).executes(c -> { world.method_29199(getInteger(c, "ticks")); return 1; }))));
        dispatcher.register(method_9247("summon").requires(s -> s.method_9259(2))
                .then(method_9244("entity", StringArgumentType.word()).executes(c -> summon(c, false))
                        .then(method_9244("x", integer()).then(method_9244("y", integer()).then(method_9244("z", integer())
                                .executes(c -> summon(c, true)))))));
        // The mod's callbacks get null for the registry access and environment, where the game
        // passes real ones.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public class_3222 addPlayer(String name, double x, double z) {
        class_3222 player = new class_3222(world, name, 4);
        player.method_5808(x, class_1937.GROUND, z, 0, 0);
        world.addPlayer(player);
        return player;
    }

    /** A village: its structure position, three small houses (planks, bricks, a grass yard) and a villager by each. */
    public void addVillage(int x, int z) {
        world.addStructure(class_7045.field_37045, new class_2338(x, class_1937.GROUND, z));
        house(x - 8, z, class_2246.PLANKS.method_9564());
        house(x + 8, z, class_2246.field_10104.method_9564());
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) world.method_8501(new class_2338(x + dx, class_1937.GROUND - 1, z + 12 + dz), class_2246.field_10219.method_9564());
        int[][] spots = {{x - 8, z - 4}, {x + 8, z - 4}, {x, z + 12}, {x, z}};
        for (int[] spot : spots) {
            var villager = class_1299.field_6077.method_5883(world);
            villager.method_5808(spot[0] + 0.5, class_1937.GROUND, spot[1] + 0.5, 0, 0);
            world.method_8649(villager);
        }
    }

    private void house(int x, int z, net.minecraft.class_2680 wall) {
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++)
                for (int y = 0; y < 3; y++)
                    if (Math.abs(dx) == 2 || Math.abs(dz) == 2) world.method_8501(new class_2338(x + dx, class_1937.GROUND + y, z + dz), wall);
    }

    public class_2168 consoleSource() { return new class_2168(world, null, 4, console::add); }

    public int execute(class_2168 source, String line) throws CommandSyntaxException {
        return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
    }

    public int tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.method_18765(() -> true);
        return ticks;
    }

    private int summon(CommandContext<class_2168> c, boolean at) throws CommandSyntaxException {
        String name = StringArgumentType.getString(c, "entity");
        class_1299<?> type = class_7923.field_41177.get(new class_2960(name));
        // A bare name also matches an entity of that path in any namespace, where the game reads
        // it as a minecraft one only.
        for (class_2960 id : class_7923.field_41177.getIds()) if (type == null && id.getPath().equals(name)) type = class_7923.field_41177.get(id);
        class_1297 entity = type == null ? null : type.method_5883(world);
        if (entity == null) throw new CommandSyntaxException("Unable to summon " + name);
        class_1297 here = c.getSource().method_9207();
        // Coordinates here are whole numbers only, without the ~ and ^ forms the game's /summon
        // accepts.
        if (at) entity.method_5808(getInteger(c, "x") + 0.5, getInteger(c, "y"), getInteger(c, "z") + 0.5, 0, 0);
        else entity.method_5808(here.method_23317(), here.method_23318(), here.method_23321(), 0, 0);
        if (entity instanceof class_1308 mob) mob.method_5943(world, world.method_8404(entity.method_24515()), class_3730.COMMAND, null, null);
        world.method_8649(entity);
        c.getSource().method_9226(() -> class_2561.method_43470("Summoned new " + entity.method_5477().getString()), false);
        return 1;
    }
}
