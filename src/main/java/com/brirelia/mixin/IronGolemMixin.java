/*
 * Appends two target goals to the iron golem's goal setup after its own goals are added, so golems
 * attack wolf bosses and every wolf-player mob at priority 1. The class body is merged into the
 * golem class, so the constructor exists only to satisfy the superclass.
 */
package com.brirelia.mixin;

import com.brirelia.BrireLiaEntity;
import com.brirelia.WolfPlayerEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Железный голем нацеливается на босса-волка (BrireLiaEntity) и на волков-игроков.
 */
@Mixin(class_1439.class)
public abstract class IronGolemMixin extends class_1308 {

    protected IronGolemMixin(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5959", at = @At("TAIL"))
    private void brirelia$targetWolves(CallbackInfo ci) {
        // The double cast lets the mixin pass itself as the golem type it is merged into.
        class_1439 self = (class_1439) (Object) this;
        // Шанс 10 — поиск босса-волка примерно раз в 10 тиков.
        this.field_6185.method_6277(1, new class_1400<>(
                self, BrireLiaEntity.class, 10, true, false,
                e -> e instanceof BrireLiaEntity w && w.isWolfBoss()));
        // No predicate here, so every WolfPlayerEntity qualifies whatever its phase.
        this.field_6185.method_6277(1, new class_1400<>(
                self, WolfPlayerEntity.class, true));
    }
}
