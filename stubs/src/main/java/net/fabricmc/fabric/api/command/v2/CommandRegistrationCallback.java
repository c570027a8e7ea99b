// Stand-in for Fabric API's CommandRegistrationCallback: called with each server's dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (d, r, e) -> listeners.forEach(l -> l.register(d, r, e)));

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
