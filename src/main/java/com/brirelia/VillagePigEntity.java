/*
 * Defines a non-attacking animated mob whose model and animations depend on a variant string. The
 * goal list in method_5959 drives its behaviour, and method_18395 refuses every target. Its three
 * sound hooks return null, and predicate picks a looping walk or idle animation each time the
 * GeckoLib controller asks.
 */
package com.brirelia;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VillagePigEntity extends class_1314 implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set once by a constructor; the two-argument constructor passes "pig1". predicate reads it to
     * look up animation names.
     */
    private final String variant;

    public VillagePigEntity(class_1299<? extends class_1314> type, class_1937 world) {
        this(type, world, "pig1");
    }
    public VillagePigEntity(class_1299<? extends class_1314> type, class_1937 world, String variant) {
        super(type, world);
        this.variant = variant;
        this.field_6194 = 3;
    }

    public String getVariant() { return variant;
    }

    /**
     * Starts from the base attributes of class_1314 and sets four values: 40.0, 0.25, 24.0 and
     * 2.0.
     */
    public static class_5132.class_5133 createAttrs() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 24.0)
                .method_26868(class_5134.field_23724, 2.0);
    }

    @Override
    protected void method_5959() {
        // Goals use priorities 0 to 4. The three priority-3 goals are the same kind of goal, aimed
        // at class_1657, class_1646 and class_1439 with range 8.0.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1374(this, 1.25));
        this.field_6201.method_6277(2, new class_1394(this, 0.85));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(3, new class_1361(this, class_1646.class, 8.0f));
        this.field_6201.method_6277(3, new class_1361(this, class_1439.class, 8.0f));
        this.field_6201.method_6277(4, new class_1376(this));
    }

    @Override
    public boolean method_18395(class_1309 target) { return false; }

    @Override
    protected class_3414 method_5994() { return null; }

    @Override
    protected class_3414 method_6011(class_1282 source) { return null; }

    @Override
    protected class_3414 method_6002() { return null; }

    private PlayState predicate(AnimationState<VillagePigEntity> state) {
        String idle = AnimNames.idle(variant);
        String walk = AnimNames.walk(variant);
        // If the variant has no idle name, nothing plays. A moving pig with no walk name falls
        // back to looping idle.
        if (idle == null) return PlayState.STOP;
        if (state.isMoving() && walk != null)
            state.getController().setAnimation(RawAnimation.begin().thenLoop(walk));
                else
            state.getController().setAnimation(RawAnimation.begin().thenLoop(idle));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller re-runs predicate and blends animation changes over 5 ticks.
        controllers.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the same cache made at construction on every call.
        return cache;

    }
}
