// Stand-in for GeckoLib's RawAnimation: a chain of animation names.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RawAnimation {
    private final List<String> names = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }

    /**
     * Keeps only the name; GeckoLib also records looping.
     */
    public RawAnimation thenLoop(String name) {
        names.add(name);
        return this;
    }

    public List<String> getNames() { return Collections.unmodifiableList(names); }
}
