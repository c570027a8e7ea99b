/*
 * Renders each mod entity through the client's dispatcher and checks the recorded draw: model,
 * texture, animation, scale, plus the shadow size the render call returns. Every draw goes through
 * one helper that also checks the matrix stack ends balanced. The boss is walked through its
 * states in order on one instance: disguised, after one forceReveal, after a second, moved, then
 * set to the nightmare phase.
 */
package com.brirelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_898;
import org.junit.jupiter.api.Test;

class RenderingTest {
    private final TestHost host = new TestHost();
    private final class_898 dispatcher = class_310.method_1551().method_1561();
    /**
     * Shadow size returned by the latest render; tests read it right after the draw it belongs to.
     */
    private float shadow;

    /**
     * Uses a fresh matrix stack so depth 0 afterwards proves every push was popped; the last entry
     * of drawn is the one this render added.
     */
    private class_898.Drawn draw(class_1297 entity) {
        var matrices = new class_4587();
        shadow = dispatcher.render(entity, matrices);
        assertEquals(0, matrices.depth());
        return dispatcher.drawn.get(dispatcher.drawn.size() - 1);
    }

    /** Each renderer draws its entity from the shipped files, with the scale, shadow and animation the code gives. */
    @Test
    void renderersDrawEachMobFromItsFiles() {
        BrireLiaEntity boss = host.spawn(BrireLiaMod.BRIRELIA, 10.5, 0.5, class_3730.field_16459);
        // A set field_6012 lets the test see it copied onto the villager drawn in the boss's
        // place.
        boss.field_6012 = 7;
        var villager = draw(boss);
        assertInstanceOf(class_1646.class, villager.entity());
        assertEquals(boss.method_23317(), villager.entity().method_23317());
        assertEquals(7, villager.entity().field_6012);
        assertEquals(1f, villager.scaleY());
        assertEquals(0.45f, shadow);
        // After one forceReveal the draw pulses: scaleX stays in 0.92..1.08 but not 1, and scaleY
        // is its reciprocal, e.g. 1.05 gives about 0.952.
        boss.forceReveal();
        var ripping = draw(boss);
        assertTrue(ripping.scaleX() >= 0.92f && ripping.scaleX() <= 1.08f && ripping.scaleX() != 1f);
        assertEquals(1 / ripping.scaleX(), ripping.scaleY(), 1e-5);
        assertEquals(0.5f, shadow);

        // The second forceReveal leads to the boss's own geo model, texture and idle animation
        // with a 0.85 shadow.
        boss.forceReveal();
        var hunting = draw(boss);
        assertEquals(new class_2960("brirelia", "geo/brirelia.geo.json"), hunting.model());
        assertEquals(new class_2960("brirelia", "textures/entity/brirelia.png"), hunting.texture());
        assertEquals("animation.codx_brirelia.idle", hunting.animation());
        assertEquals(0.85f, shadow);
        // Moving the boss from x 10.5 to 12 between draws is what turns idle into walk.
        boss.method_5814(12, 64, 0.5);
        assertEquals("animation.codx_brirelia.walk", draw(boss).animation());
        boss.setPhase(BrireLiaEntity.PHASE_NIGHTMARE);
        var nightmare = draw(boss);
        assertEquals(new class_2960("brirelia", "geo/nightmare_wolf.geo.json"), nightmare.model());
        assertEquals("animation.codx_wolf_nightmare.idle", nightmare.animation());

        assertNull(draw(host.spawn(BrireLiaMod.STALKER, 3, 3, class_3730.COMMAND)).animation());
        var unknown = draw(host.spawn(BrireLiaMod.UNKNOWN, 3, 3, class_3730.COMMAND));
        assertEquals(new class_2960("brirelia", "geo/hasel.geo.json"), unknown.model());
        assertEquals("animation.mod_hasel.idle", unknown.animation());
        assertEquals("animation.mod_pig2_dead.stand", draw(host.spawn(BrireLiaMod.PIG2, 3, 3, class_3730.COMMAND)).animation());
        assertEquals(0.6f, shadow);

        WolfPlayerEntity wolf = host.spawn(BrireLiaMod.STEVE, 3, 3, class_3730.COMMAND);
        for (boolean crouching : new boolean[] {true, false}) {
            // The crouch flag must reach field_3400 of the humanoid model, checked both on and
            // off.
            wolf.setTeabagging(crouching);
            var drawn = draw(wolf);
            assertEquals(crouching, ((class_572<?>) drawn.model()).field_3400);
            assertEquals(new class_2960("brirelia", "textures/entity/wolf_player.png"), drawn.texture());
        }

        KillerGolemEntity golem = host.spawn(BrireLiaMod.KILLER_GOLEM, 3, 3, class_3730.COMMAND);
        assertEquals(1f, draw(golem).scaleX());
        assertEquals(0.7f, shadow);
        // Flying raises scaleY to 3.2 and the shadow to 2.2, against 1 and 0.7 grounded.
        golem.setFlyingNow(true);
        assertEquals(3.2f, draw(golem).scaleY());
        assertEquals(2.2f, shadow);
    }
}
