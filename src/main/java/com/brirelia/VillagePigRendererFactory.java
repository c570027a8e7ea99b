/*
 * Lets one pig renderer be registered per variant: each create call builds a new
 * VillagePigRenderer for the variant stored at construction.
 */
package com.brirelia;

import net.minecraft.class_5617;
import net.minecraft.class_897;

/** Фабрика рендерера свиньи для заданного варианта. */
public final class VillagePigRendererFactory
        implements class_5617<VillagePigEntity> {
    private final String variant;
    public VillagePigRendererFactory(String variant) { this.variant = variant; }

    @Override public class_897<VillagePigEntity> create(class_5617.class_5618 ctx) {
        return new VillagePigRenderer(ctx, variant);
    }
}
