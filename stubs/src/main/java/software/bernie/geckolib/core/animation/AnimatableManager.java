// Stand-in for GeckoLib's AnimatableManager: an animatable's controllers and its position at the last frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AnimatableManager {
    private final List<AnimationController<?>> controllers = new ArrayList<>();
    private double[] lastPos;

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public List<AnimationController<?>> getControllers() { return Collections.unmodifiableList(controllers); }

    /** Records this frame's position; true when it differs from the previous frame's (false on the first). */
    public boolean moved(double x, double y, double z) {
        double[] prev = lastPos;
        lastPos = new double[] {x, y, z};
        return prev != null && (prev[0] != x || prev[1] != y || prev[2] != z);
    }

    public static final class ControllerRegistrar {
        private final List<AnimationController<?>> controllers;

        ControllerRegistrar(List<AnimationController<?>> controllers) { this.controllers = controllers; }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            this.controllers.addAll(Arrays.asList(controllers));
            return this;
        }
    }
}
