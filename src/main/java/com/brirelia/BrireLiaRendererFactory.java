/*
 * Holds one variant string and builds a new BrireLiaGeoRenderer with it for each context passed to
 * create.
 */
package com.brirelia;

import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class BrireLiaRendererFactory implements class_5617<BrireLiaEntity> {

    private final String variant;

    public BrireLiaRendererFactory(String variant) {
        this.variant = variant;
    }

    @Override
    public class_897<BrireLiaEntity> create(class_5617.class_5618 ctx) {
        return new BrireLiaGeoRenderer(ctx, variant);
    }
}
