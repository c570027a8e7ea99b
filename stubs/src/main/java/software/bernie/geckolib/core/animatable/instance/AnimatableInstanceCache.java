// Stand-in for GeckoLib's AnimatableInstanceCache: one per animatable, holding its manager (controllers registered once).
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    /** Built, and the controllers registered, on first use (the entity is fully constructed by then). */
    public AnimatableManager getManager() {
        if (manager == null) manager = new AnimatableManager(animatable);
        return manager;
    }
}
