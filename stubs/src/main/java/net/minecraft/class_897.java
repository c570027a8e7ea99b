// Stand-in for Minecraft's EntityRenderer (class_897): shadow radius, render (method_3936) and texture (method_3931).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected float field_4673;
    protected final class_898 dispatcher;

    protected class_897(class_5617.class_5618 ctx) { this.dispatcher = ctx.dispatcher(); }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers,
                            int light) {}

    public abstract class_2960 method_3931(T entity);
}
