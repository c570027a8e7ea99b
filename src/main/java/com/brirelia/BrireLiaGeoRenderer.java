/*
 * Draws BrireLiaEntity through GeckoLib, except that a wolf boss in a phase below 2 is drawn by
 * the game's own renderer for a cached dummy villager. That villager copies the entity's position,
 * rotations and two tick counters each frame. While ripping, the villager path shakes and
 * stretches the pose stack. It falls back to the GeckoLib model when no villager or villager
 * renderer is available. field_4673 is set on every normal frame, because the value stays on the
 * renderer between frames.
 */
package com.brirelia;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws BrireLiaEntity with the GeckoLib model for its variant. A boss below phase 2 is drawn as a
 * dummy villager instead.
 */
public class BrireLiaGeoRenderer extends GeoEntityRenderer<BrireLiaEntity> {

    /**
     * One villager per renderer instance, reused across frames and rebuilt only when it is missing
     * or belongs to a different world.
     */
    private class_1646 dummyVillager;

    public BrireLiaGeoRenderer(class_5617.class_5618 ctx, String variant) {
        super(ctx, new BrireLiaGeoModel(variant));
        this.field_4673 = 0.8f;
    }

    @Override
    public void method_3936(BrireLiaEntity entity, float entityYaw, float partialTick,
                            class_4587 poseStack, class_4597 bufferSource, int packedLight) {

        if (entity.isWolfBoss() && entity.getPhase() < 2) {
            renderAsVillager(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
            return;
        }

        // Restores the value after a villager frame left it at 0.45 or 0.5.
        this.field_4673 = 0.85f;
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private void renderAsVillager(BrireLiaEntity entity, float entityYaw, float partialTick,
                                  class_4587 poseStack, class_4597 bufferSource, int packedLight) {

        // Rebuilt on a world change so the copied state is never applied to a villager from a
        // stale world.
        if (dummyVillager == null || dummyVillager.method_37908() != entity.method_37908()) {
            dummyVillager = class_1299.field_6077.method_5883(entity.method_37908());
            // If the villager cannot be created, the entity is drawn with its GeckoLib model
            // instead of being skipped.
            if (dummyVillager == null) {
                super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
                return;
            }
        }

        dummyVillager.method_5719(entity);
        dummyVillager.method_36456(entity.method_36454());
        dummyVillager.method_5636(entity.method_43078());
        dummyVillager.method_5847(entity.method_5791());
        dummyVillager.method_36457(entity.method_36455());

        // Copying field_6012 keeps time-based motion in step with the real entity, and the ripping
        // shake below is computed from the same value.
        dummyVillager.field_6012 = entity.field_6012;
        dummyVillager.field_6235 = entity.field_6235;

        poseStack.method_22903();

        // Example: at t = 0 the offset is (0, 0.06, 0) and stretch is 1. The Y scale is always the
        // reciprocal of the X and Z scale, so at the peak stretch of 1.08 the villager is about
        // 0.926 of its normal height.
        if (entity.isRipping()) {
            // Растягиваем жителя, трясём
            float t = entity.field_6012 + partialTick;
            float shake = class_3532.method_15374(t * 2.8f) * 0.12f;
            float shakeY = class_3532.method_15362(t * 3.5f) * 0.06f;
            poseStack.method_46416(shake, shakeY, -shake * 0.5f);
            float stretch = 1.0f + class_3532.method_15374(t * 1.2f) * 0.08f;
            poseStack.method_22905(stretch, 1.0f / stretch, stretch);
            this.field_4673 = 0.5f;
        } else {
            this.field_4673 = 0.45f;
        }

        class_897<? super class_1646> renderer = class_310.method_1551().method_1561()
                .method_3953(dummyVillager);
        if (renderer != null) {
            renderer.method_3936(dummyVillager, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        } else {
            super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }

        // Pops the entry pushed above in both branches, so the shake and stretch never carry over
        // into later rendering.
        poseStack.method_22909();
    }
}
