/*
 * Renders VillagePigEntity with a VillagePigGeoModel built for one variant, and sets field_4673 to
 * 0.6.
 */
package com.brirelia;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VillagePigRenderer extends GeoEntityRenderer<VillagePigEntity> {
    public VillagePigRenderer(class_5617.class_5618 ctx, String variant) {
        super(ctx, new VillagePigGeoModel(variant));
        this.field_4673 = 0.6f;
    }
}
