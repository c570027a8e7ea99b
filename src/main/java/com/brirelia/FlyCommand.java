/*
 * Registers three commands, all behind the same method_9259(2) check: "летим" toggles flight, or
 * sets it with an "on" or "off" argument, while "fly" and "адми" only toggle. Each path ends in
 * set, which writes both ability flags, calls method_7355 and sends the player a message.
 */
package com.brirelia;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Команды полёта (уровень 2):
 * <ul>
 *   <li>/летим [on|off] — включить, выключить или переключить полёт</li>
 *   <li>/fly, /адми — переключить полёт</li>
 * </ul>
 */
public final class FlyCommand {
    private FlyCommand() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Bare "летим" toggles, while the child literals added below force a fixed state.
            var builder = class_2170.method_9247("летим")
                    .requires(src -> src.method_9259(2))
                    .executes(ctx -> toggle(ctx.getSource().method_9207()));

            builder
                    .then(class_2170.method_9247("on").executes(ctx -> set(ctx.getSource().method_9207(), true)))
                    .then(class_2170.method_9247("off").executes(ctx -> set(ctx.getSource().method_9207(), false)));

            dispatcher.register(builder);
            dispatcher.register(class_2170.method_9247("fly")
                    .requires(src -> src.method_9259(2))
                    .executes(ctx -> toggle(ctx.getSource().method_9207())));
            dispatcher.register(class_2170.method_9247("адми")
                    .requires(src -> src.method_9259(2))
                    .executes(ctx -> toggle(ctx.getSource().method_9207())));
        });
    }

    private static int toggle(class_3222 p) {
        boolean allowFlying = p.method_31549().field_7478;
        boolean flying = p.method_31549().field_7479;
        // Turns on unless both flags are already true, so a player with field_7478 true but
        // field_7479 false is switched fully on. Only a true/true pair turns off.
        boolean next = !allowFlying || !flying;
        return set(p, next);
    }

    /**
     * Both flags get the same value, so the next toggle reads a consistent pair. method_7355 runs
     * after the writes. The result 1 is returned as the command result.
     */
    private static int set(class_3222 p, boolean enabled) {
        p.method_31549().field_7478 = enabled;
        p.method_31549().field_7479 = enabled;
        p.method_7355();
        p.method_7353(class_2561.method_43470(enabled
                ? "§aПолёт включён. Пробел — вверх."
                : "§cПолёт выключен."), false);
        return 1;
    }
}
