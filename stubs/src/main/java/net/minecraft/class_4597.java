// Stand-in for Minecraft's VertexConsumerProvider (class_4597): nothing is drawn into it here.
package net.minecraft;

public interface class_4597 {}
