// Stand-in for GeckoLib's AnimationController: runs its handler each frame and keeps the animation it set.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) { this.animation = animation; }

    /** One frame: the animation to play, or null when the handler stopped or none is set. */
    public RawAnimation process(boolean moving) {
        return handler.handle(new AnimationState<>(animatable, this, moving)) == PlayState.CONTINUE ? animation : null;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
