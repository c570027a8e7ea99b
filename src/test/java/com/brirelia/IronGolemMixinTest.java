/*
 * Checks that an iron golem targets the wolf player, then, with that target cleared, a wolf boss,
 * and never the hasel placed next to it.
 */
package com.brirelia;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_3730;
import org.junit.jupiter.api.Test;

class IronGolemMixinTest {
    /** The mixin adds wolf-player and wolf-boss target goals to every iron golem, and a hasel is no target. */
    @Test
    void ironGolemTargetsWolves() {
        var host = new TestHost();
        host.player.creative = true;
        class_1439 golem = host.spawn(class_1299.IRON_GOLEM, 20.5, 0.5, class_3730.COMMAND);
        BrireLiaEntity hasel = host.spawn(BrireLiaMod.HASEL, 22.5, 0.5, class_3730.COMMAND);
        WolfPlayerEntity wolf = host.spawn(BrireLiaMod.WOLF_PLAYER, 26.5, 0.5, class_3730.COMMAND);
        assertSame(wolf, targetWithin(host, golem, hasel));
        wolf.method_31472();
        // Clearing the target is needed because targetWithin returns as soon as the golem has one.
        golem.method_5980(null);
        BrireLiaEntity boss = host.spawn(BrireLiaMod.BRIRELIA, 26.5, 4.5, class_3730.COMMAND);
        assertSame(boss, targetWithin(host, golem, hasel));
    }

    /**
     * Ticks up to 200 times until the golem has a target, asserting after every tick that it is
     * not the hasel; returns null if none came.
     */
    private static class_1309 targetWithin(TestHost host, class_1439 golem, BrireLiaEntity hasel) {
        for (int i = 0; i < 200 && golem.method_5968() == null; i++) {
            host.tick(1);
            assertNotSame(hasel, golem.method_5968());
        }
        return golem.method_5968();
    }
}
