// Stand-in for GeckoLib's GeoEntityRenderer: loads the model's three files, runs the controllers, logs the draw.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import net.minecraft.class_898;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

import java.nio.charset.StandardCharsets;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model) {
        super(ctx);
        this.model = model;
    }

    @Override
    public class_2960 method_3931(T entity) { return model.getTextureResource(entity); }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vcp, int light) {
        // These files are read from the class path on every frame, where GeckoLib loads them once
        // at resource reload.
        class_2960 geo = model.getModelResource(entity);
        class_2960 texture = method_3931(entity);
        class_2960 animFile = model.getAnimationResource(entity);
        class_898.asset(geo);
        // A missing texture throws here, where the game logs it and draws its missing-texture
        // pattern instead.
        class_898.asset(texture);
        JsonObject file = JsonParser.parseString(new String(class_898.asset(animFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject animations = file.has("animations") ? file.getAsJsonObject("animations") : new JsonObject();

        AnimatableManager manager = entity.getAnimatableInstanceCache().getManager();
        boolean moving = manager.moved(entity.method_23317(), entity.method_23318(), entity.method_23321());
        String playing = null;
        for (AnimationController<?> controller : manager.getControllers()) {
            RawAnimation animation = controller.process(moving);
            if (animation == null || animation.getNames().isEmpty()) continue;
            String missing = null;
            for (String n : animation.getNames()) if (missing == null && (n == null || !animations.has(n))) missing = String.valueOf(n);
            if (missing != null) System.err.println("Animation not found: " + missing + " in " + animFile);
            else if (playing == null) playing = animation.getNames().get(0);
        }
        dispatcher.draw(entity, texture, matrices, geo, playing);
    }
}
