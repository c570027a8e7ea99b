/*
 * Supplies a new WolfPlayerRenderer built from the renderer context each time it is asked.
 */
package com.brirelia;

import net.minecraft.class_5617;
import net.minecraft.class_897;

/** Фабрика рендерера волка-игрока. */
public final class WolfPlayerRendererFactory
        implements class_5617<WolfPlayerEntity> {

    @Override
    public class_897<WolfPlayerEntity> create(
            class_5617.class_5618 ctx) {
        return new WolfPlayerRenderer(ctx);
    }
}
