/*
 * Draws both wolf variants with a player-shaped model and one shared texture, turning the model's
 * crouch pose on from the entity's synced flag before each render.
 */
package com.brirelia;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_909;

/**
 * Рендерер Волка-игрока — модель игрока.
 * Присед при «телепании» выставляется в {@link #method_4072}.
 */
public class WolfPlayerRenderer
        extends class_909<WolfPlayerEntity, class_591<WolfPlayerEntity>> {

    private static final class_2960 TEXTURE = new class_2960("brirelia", "textures/entity/wolf_player.png");

    public WolfPlayerRenderer(class_5617.class_5618 ctx) {
        // Wide-armed player model baked from the player layer, with a 0.5 shadow radius.
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public class_2960 method_3931(WolfPlayerEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(WolfPlayerEntity entity, float yaw, float tickDelta,
                       class_4587 matrices,
                       class_4597 vcp, int light) {
        // Если телепается — включаем присед модели.
        this.field_4737.field_3400 = entity.isTeabagging();
        super.method_4072(entity, yaw, tickDelta, matrices, vcp, light);
    }
}
