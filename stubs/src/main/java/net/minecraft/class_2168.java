// Stand-in for Minecraft's ServerCommandSource (class_2168): a player's (its permission level; feedback goes to its
// chat) or the console's (level 4, no player).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;
    private final int level;
    private final Consumer<String> console;

    public class_2168(class_3218 world, class_3222 player, int level, Consumer<String> console) {
        this.world = world;
        this.player = player;
        this.level = level;
        this.console = console;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public class_3218 method_9225() { return world; }
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * The broadcast-to-ops flag is ignored, so feedback goes only to this source's own player or
     * console.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get().getString()); }
    public void method_9213(class_2561 error) { send("§c" + error.getString()); }

    private void send(String text) {
        if (player != null) player.method_7353(class_2561.method_43470(text), false);
        else console.accept(text);
    }
}
