package com.brirelia;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class VillagePigGeoModel extends GeoModel<VillagePigEntity> {
    private final String variant;

    public VillagePigGeoModel(String variant) { this.variant = variant; }

    /**
     * All three paths use the variant passed to this model's constructor, not the entity's
     * getVariant(). For example, "pig1" gives brirelia:geo/pig1.geo.json.
     */
    @Override
    public class_2960 getModelResource(VillagePigEntity animatable) {
        return new class_2960("brirelia", "geo/" + variant + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(VillagePigEntity animatable) {
        return new class_2960("brirelia", "textures/entity/" + variant + ".png");
    }

    @Override
    public class_2960 getAnimationResource(VillagePigEntity animatable) {
        return new class_2960("brirelia", "animations/" + variant + ".animation.json");
    }
}
