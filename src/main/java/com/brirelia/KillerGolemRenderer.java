/*
 * Renders the golem with the texture at the iron_golem path and enlarges it while the synced
 * flying flag is set. The pose stack is scaled by 3.2 on every axis and field_4673 goes from 0.7
 * to 2.2 before the parent render runs.
 */
package com.brirelia;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_574;
import net.minecraft.class_927;

public class KillerGolemRenderer extends class_927<KillerGolemEntity, class_574<KillerGolemEntity>> {
    private static final class_2960 TEXTURE =
            new class_2960("minecraft", "textures/entity/iron_golem/iron_golem.png");

    public KillerGolemRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_574<>(ctx.method_32167(class_5602.field_27608)), 0.7f);
    }

    @Override
    public class_2960 method_3931(KillerGolemEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(KillerGolemEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 buffers, int light) {
        float s = entity.isFlyingNow() ? 3.2f : 1.0f;
        // Written every frame because one renderer serves every golem. The ground value 0.7 equals
        // the constructor's.
        this.field_4673 = entity.isFlyingNow() ? 2.2f : 0.7f;
        // The push and pop around super keep the 3.2 scale from leaking into later draws on the
        // same stack.
        matrices.method_22903();
        matrices.method_22905(s, s, s);
        super.method_4072(entity, yaw, tickDelta, matrices, buffers, light);
        matrices.method_22909();
    }
}
