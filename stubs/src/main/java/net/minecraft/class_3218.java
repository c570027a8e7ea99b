// Stand-in for Minecraft's ServerWorld (class_3218): the overworld with its players and structures, and the tick that
// ticks each entity, drops the discarded ones and fires ServerTickEvents.END_WORLD_TICK.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 implements class_5425 {
    private final List<class_3222> players = new ArrayList<>();
    private final Map<class_6862<?>, List<class_2338>> structures = new HashMap<>();

    public class_3218(long seed) { super(field_25179, false, seed); }

    @Override public List<class_3222> method_18456() { return players; }

    public void addPlayer(class_3222 player) {
        players.add(player);
        entities.add(player);
    }

    public void addStructure(class_6862<?> tag, class_2338 pos) { structures.computeIfAbsent(tag, t -> new ArrayList<>()).add(pos); }

    /**
     * The skip-referenced flag is ignored.
     */
    public class_2338 method_8487(class_6862<?> tag, class_2338 center, int radiusChunks, boolean skipReferenced) {
        class_2338 nearest = null;
        long best = Long.MAX_VALUE;
        for (class_2338 p : structures.getOrDefault(tag, List.of())) {
            long dx = (p.x >> 4) - (center.x >> 4), dz = (p.z >> 4) - (center.z >> 4), d = dx * dx + dz * dz;
            if (Math.abs(dx) <= radiusChunks && Math.abs(dz) <= radiusChunks && d < best) { best = d; nearest = p; }
        }
        return nearest;
    }

    /**
     * Returns count and sends nothing, where Minecraft returns the number of players the particles
     * were sent to.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /**
     * Ignores the keep-ticking supplier.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
