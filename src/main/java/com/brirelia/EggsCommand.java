/*
 * Registers three command names, яйца, волкяйца and badwolfeggs, which all run give for the player
 * who issued them. give hands out one each of five spawn eggs, sends a confirmation message and
 * returns 1.
 */
package com.brirelia;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** /яйца — выдаёт игроку набор яиц призыва. */
public final class EggsCommand {

    private EggsCommand() {}

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("яйца").executes(ctx ->
                give(ctx.getSource().method_9207())));
            dispatcher.register(class_2170.method_9247("волкяйца").executes(ctx ->
                give(ctx.getSource().method_9207())));
            dispatcher.register(class_2170.method_9247("badwolfeggs").executes(ctx ->
                give(ctx.getSource().method_9207())));
        });
    }

    /**
     * Each call gives a stack of exactly one item.
     */
    private static void giveOne(class_3222 player, class_1792 item) {
        player.method_7270(new class_1799(item));
    }

    private static int give(class_3222 player) {
        giveOne(player, BrireLiaMod.BRIRELIA_EGG);
        giveOne(player, BrireLiaMod.NIGHTMARE_EGG);
        giveOne(player, BrireLiaMod.KILLER_GOLEM_EGG);
        giveOne(player, BrireLiaMod.STEVE_EGG);
        giveOne(player, BrireLiaMod.WOLF_PLAYER_EGG);
        // The message names the five eggs in the order they were given; §a sets its colour.
        player.method_7353(class_2561.method_43470("§aЯйца: волк, кошмар, суперголем, стив-волк, волк-игрок"), false);
        // Returns 1 in every case, which Brigadier counts as one success.
        return 1;
    }
}
