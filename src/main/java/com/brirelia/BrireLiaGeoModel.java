package com.brirelia;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Общая GeckoLib-модель для вариантов BrireLiaEntity. Пути ассетов строятся по
 * варианту; в кошмарной фазе используются ассеты nightmare_wolf.
 */
public class BrireLiaGeoModel extends GeoModel<BrireLiaEntity> {

	private final String variant;

	public BrireLiaGeoModel(String variant) { this.variant = variant; }

	private String asset(BrireLiaEntity animatable) {
		// The nightmare phase overrides the variant for model, texture and animation, and a null
		// entity uses the variant.
		if (animatable != null && animatable.isNightmarePhase()) return "nightmare_wolf";
		return variant;
	}

	@Override
	public class_2960 getModelResource(BrireLiaEntity a) {
		// Example: the variant "hasel" gives brirelia:geo/hasel.geo.json.
		return new class_2960("brirelia", "geo/" + asset(a) + ".geo.json");
	}

	@Override
	public class_2960 getTextureResource(BrireLiaEntity a) {
		return new class_2960("brirelia", "textures/entity/" + asset(a) + ".png");
	}

	@Override
	public class_2960 getAnimationResource(BrireLiaEntity a) {
		return new class_2960("brirelia", "animations/" + asset(a) + ".animation.json");
	}
}
