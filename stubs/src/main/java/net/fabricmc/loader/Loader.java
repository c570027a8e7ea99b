// Stand-in for Fabric Loader's start-up: reads every fabric.mod.json and runs the main, then client, entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static boolean started;

    private Loader() {}

    public static synchronized void start() {
        if (started) return;
        started = true;
        List<JsonObject> mods = mods();
        if (!MixinAgent.active && mods.stream().anyMatch(m -> !strings(m.get("mixins")).isEmpty()))
            throw new IllegalStateException("Mods declare mixins but the JVM was started without -javaagent:brirelia-stubs.jar");
        for (JsonObject m : mods) for (String c : entrypoints(m, "main")) ((ModInitializer) create(c)).onInitialize();
        for (JsonObject m : mods) for (String c : entrypoints(m, "client")) ((ClientModInitializer) create(c)).onInitializeClient();
    }

    private static Object create(String name) {
        try {
            // Only a class name with a no-argument constructor works here. Fabric Loader's default
            // adapter also accepts Class::field or Class::method references, and those throw here.
            return Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        JsonObject e = mod.getAsJsonObject("entrypoints");
        return strings(e == null ? null : e.get(kind));
    }

    static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        // An entry in object form, with an adapter and a value, makes getAsString throw. Fabric
        // Loader accepts that form.
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    static List<JsonObject> mods() {
        List<JsonObject> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json")))
                try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(r).getAsJsonObject());
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }
}
