// Stand-in for Minecraft's EntityRenderDispatcher (class_898): one renderer per entity type, plus the host's draw log.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_898 {
    /** One model drawn: scale is the matrix stack's scale at that moment; animation is the GeckoLib one that played. */
    public record Drawn(class_1297 entity, class_2960 texture, float scaleX, float scaleY, float scaleZ, Object model,
                        String animation) {}

    static final class_2960 VILLAGER_TEXTURE = new class_2960("minecraft", "textures/entity/villager/villager.png");
    private static final class_4597 BUFFERS = new class_4597() {};

    public final List<Drawn> drawn = new ArrayList<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_5617.class_5618 context = new class_5617.class_5618(this);

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        class_1299<?> type = entity.method_5864();
        class_897<?> renderer = renderers.get(type);
        if (renderer == null) {
            class_5617<?> factory = EntityRendererRegistry.get(type);
            if (factory != null) renderer = factory.create(context);
            else if (type == class_1299.field_6077) renderer = villagerRenderer(context);
            if (renderer != null) renderers.put(type, renderer);
        }
        return (class_897<? super T>) renderer;
    }

    /** Logs one model drawn with the matrix stack's current scale. */
    public void draw(class_1297 entity, class_2960 texture, class_4587 m, Object model, String animation) {
        drawn.add(new Drawn(entity, texture, m.scaleX(), m.scaleY(), m.scaleZ(), model, animation));
    }

    /** Renders one entity as a frame does and returns the renderer's shadow radius afterwards (0 when it has none). */
    public float render(class_1297 entity, class_4587 matrices) {
        class_897<? super class_1297> renderer = method_3953(entity);
        if (renderer == null) return 0f;
        renderer.method_3936(entity, entity.method_36454(), 0f, matrices, BUFFERS, 0xF000F0);
        return renderer.field_4673;
    }

    /** Reads assets/<namespace>/<path> from the class path, failing loudly when it is missing. */
    public static byte[] asset(class_2960 id) {
        String path = "assets/" + id.getNamespace() + "/" + id.getPath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_898.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + id + " (" + path + ")");
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read resource " + id + " (" + path + ")", e);
        }
    }

    private static class_897<class_1646> villagerRenderer(class_5617.class_5618 ctx) {
        return new class_927<class_1646, class_583<class_1646>>(ctx, new class_583<class_1646>() {}, 0.5f) {
            @Override public class_2960 method_3931(class_1646 entity) { return VILLAGER_TEXTURE; }
        };
    }
}
