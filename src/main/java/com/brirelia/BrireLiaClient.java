/*
 * Registers a client-side renderer factory for each entity type listed, when Fabric starts the
 * client. The string passed to a factory is the model key that AnimNames later looks up. A key it
 * does not recognise therefore gets null animation names.
 */
package com.brirelia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class BrireLiaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(BrireLiaMod.BRIRELIA, new BrireLiaRendererFactory("brirelia"));
        EntityRendererRegistry.register(BrireLiaMod.NIGHTMARE_WOLF, new BrireLiaRendererFactory("nightmare_wolf"));
        EntityRendererRegistry.register(BrireLiaMod.HASEL, new BrireLiaRendererFactory("hasel"));
        EntityRendererRegistry.register(BrireLiaMod.HASEL2, new BrireLiaRendererFactory("hasel2"));
        EntityRendererRegistry.register(BrireLiaMod.STALKER, new BrireLiaRendererFactory("stalker"));
        // UNKNOWN is rendered with the hasel model.
        EntityRendererRegistry.register(BrireLiaMod.UNKNOWN, new BrireLiaRendererFactory("hasel"));

        // The three pigs share one factory class, but each gets its own key, which selects the
        // pig1, pig2 or pig3 animations.
        EntityRendererRegistry.register(BrireLiaMod.PIG1, new VillagePigRendererFactory("pig1"));
        EntityRendererRegistry.register(BrireLiaMod.PIG2, new VillagePigRendererFactory("pig2"));
        EntityRendererRegistry.register(BrireLiaMod.PIG3, new VillagePigRendererFactory("pig3"));
        // WOLF_PLAYER and STEVE pass no key, and each gets its own factory instance.
        EntityRendererRegistry.register(BrireLiaMod.WOLF_PLAYER, new WolfPlayerRendererFactory());
        EntityRendererRegistry.register(BrireLiaMod.STEVE, new WolfPlayerRendererFactory());
        EntityRendererRegistry.register(BrireLiaMod.KILLER_GOLEM, new KillerGolemRendererFactory());
    }
}
