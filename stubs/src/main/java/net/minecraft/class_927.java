// Stand-in for Minecraft's MobEntityRenderer (class_927): method_3936 goes to method_4072, which draws the model.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vcp, int light) {
        method_4072(entity, yaw, tickDelta, matrices, vcp, light);
    }

    public void method_4072(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vcp, int light) {
        class_2960 texture = method_3931(entity);
        // The game's own textures are not shipped here, so only other namespaces are checked.
        if (!"minecraft".equals(texture.getNamespace())) class_898.asset(texture);
        dispatcher.draw(entity, texture, matrices, field_4737, null);
    }
}
