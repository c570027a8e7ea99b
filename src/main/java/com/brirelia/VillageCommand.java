/*
 * Teleports the calling player to the nearest village found by a structure search around their
 * block position, under four command names that all run tpVillage. The search result supplies X
 * and Z, and Y is read from the surface height after the chunk has been loaded.
 */
package com.brirelia;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7045;

/** /tpvillage — телепорт к ближайшей деревне. Алиасы RU + en. */
public final class VillageCommand {
    private VillageCommand() {}

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // один executor на несколько имён
            reg(dispatcher, "деревня");
            reg(dispatcher, "tpvillage");
            reg(dispatcher, "tpдеревня");
            reg(dispatcher, "village");
        });
    }

    private static void reg(CommandDispatcher<class_2168> d, String name) {
        d.register(class_2170.method_9247(name).executes(VillageCommand::tpVillage));
    }

    private static int tpVillage(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        try {
            class_3222 player = src.method_9207();
            class_3218 world = player.method_51469();
            class_2338 center = player.method_24515();

            // ищем ближайшую деревню в радиусе 128
            class_2338 found = world.method_8487(
                    class_7045.field_37045,
                    center, 128, false);

            // A null result means no village was found within the search radius; the player gets a
            // hint and the command returns 0.
            if (found == null) {
                player.method_7353(class_2561.method_43470("§cДеревня рядом не найдена (попробуй в Overworld / дальше от спавна)."), false);
                return 0;
            }
            // Shifting right by 4 turns block coordinates into chunk coordinates and rounds down
            // for negative values: x = -37 gives chunk -3.
            int x = found.method_10263(), z = found.method_10260();
            world.method_8497(x >> 4, z >> 4); // loads the village's chunk: an unloaded one reads the world's bottom
            int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 feet = new class_2338(x, y, z);
            // если блок под ногами не воздух — на 1 выше
            if (!world.method_8320(feet).method_26215()) y = feet.method_10264() + 1;

            player.method_5859(x + 0.5, y, z + 0.5);
            player.method_7353(class_2561.method_43470("§aТП в деревню §7(" + x + ", " + y + ", " + z + ")"), false);
            return 1;
        } catch (Exception e) {
            src.method_9213(class_2561.method_43470("Нужен игрок в мире."));
            return 0;
        }
    }
}
