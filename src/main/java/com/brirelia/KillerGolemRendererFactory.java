/*
 * Builds a new KillerGolemRenderer from the context on each create call.
 */
package com.brirelia;

import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class KillerGolemRendererFactory implements class_5617<KillerGolemEntity> {
    @Override
    public class_897<KillerGolemEntity> create(class_5617.class_5618 ctx) {
        return new KillerGolemRenderer(ctx);
    }
}
