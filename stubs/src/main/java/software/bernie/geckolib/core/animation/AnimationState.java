// Stand-in for GeckoLib's AnimationState: what a controller's handler sees in one frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Lacks GeckoLib's partial tick, limb swing and setAndContinue.
 */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;
    private final boolean moving;

    public AnimationState(T animatable, AnimationController<T> controller, boolean moving) {
        this.animatable = animatable;
        this.controller = controller;
        this.moving = moving;
    }

    public T getAnimatable() { return animatable; }

    public boolean isMoving() { return moving; }

    public AnimationController<T> getController() { return controller; }
}
