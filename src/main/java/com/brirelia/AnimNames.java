/*
 * Resolves a model key to the animation a renderer plays while idle or walking. Matching uses
 * equality checks on the key, so a null or unrecognised key falls through to null, the same result
 * as the stalker key.
 */
package com.brirelia;

/**
 * Maps a model key to animation names. The keys must match the strings given to the renderer
 * factories in BrireLiaClient.
 */
public final class AnimNames {
    private AnimNames() {}

    /**
     * Pig keys map to a stand animation rather than an idle one, and hasel2 returns its walk
     * animation here as well, so it plays the same animation idle or moving.
     */
    public static String idle(String model) {
        if ("brirelia".equals(model))  return "animation.codx_brirelia.idle";
        if ("nightmare_wolf".equals(model))  return "animation.codx_wolf_nightmare.idle";
        if ("hasel".equals(model))            return "animation.mod_hasel.idle";
        if ("hasel2".equals(model))    return "animation.mod_hasel2.walk";
        if ("pig1".equals(model))     return "animation.mod_pig1_dead.stand";
        if ("pig2".equals(model))     return "animation.mod_pig2_dead.stand";
        if ("pig3".equals(model))     return "animation.mod_pig3_dead.stand";
        if ("stalker".equals(model))                 return null;
        return null;
    }

    public static String walk(String model) {
        if ("brirelia".equals(model)) return "animation.codx_brirelia.walk";
        if ("nightmare_wolf".equals(model)) return "animation.codx_wolf_nightmare.walk";
        if ("hasel".equals(model))           return "animation.mod_hasel.walk";
        if ("hasel2".equals(model))   return "animation.mod_hasel2.walk";
        if ("pig1".equals(model))    return "animation.mod_pig1_dead.walk";
        if ("pig2".equals(model))    return "animation.mod_pig2_dead.walk";
        if ("pig3".equals(model))    return "animation.mod_pig3_dead.walk";
        // Stalker yields null in both methods, exactly like an unknown key.
        if ("stalker".equals(model))                return null;
        return null;
    }
}
