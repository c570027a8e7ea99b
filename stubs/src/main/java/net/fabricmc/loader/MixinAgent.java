// Stand-in for Fabric Loader's Mixin set-up: a java agent that starts Mixin and applies the mods' configs to classes as they load.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "com/google/gson/", "org/slf4j/", "net/fabricmc/loader/"};

    static volatile boolean active;

    private MixinAgent() {}

    public static void premain(String args, Instrumentation inst) {
        IMixinTransformer transformer = null;
        try {
            MixinBootstrap.init();
            // The side is fixed to client, so a config's client mixins apply and its server mixins
            // never do. Fabric Loader picks the side from the environment it launches.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonObject m : Loader.mods()) for (String c : Loader.strings(m.get("mixins"))) Mixins.addConfiguration(c);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.factory.createTransformer();
        } catch (Throwable t) {
            die(t);
        }
        IMixinTransformer mixin = transformer;
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                if (name == null || loader == null || old != null) return null;
                for (String s : SKIP) if (name.startsWith(s)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = mixin.transformClassBytes(dotted, dotted, bytes);
                    return out == null || Arrays.equals(out, bytes) ? null : out;
                } catch (Throwable t) {
                    die(t);
                    return null;
                }
            }
        });
        active = true;
    }

    // The JVM would swallow the error and load the class unchanged, so report it and stop.
    private static void die(Throwable t) {
        System.out.flush();
        t.printStackTrace();
        System.err.flush();
        Runtime.getRuntime().halt(1);
    }
}
