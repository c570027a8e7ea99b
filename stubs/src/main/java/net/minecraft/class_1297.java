// Stand-in for Minecraft's Entity (class_1297): position, rotations, a box from its dimensions, velocity and gravity,
// command tags, NBT hooks, discard and kill.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 field_5974;
    protected final class_2945 field_6011;
    public int field_6012;
    private double x, y, z;
    private float yaw, pitch, bodyYaw, headYaw, fallDistance;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_4048 dimensions;
    private boolean noGravity, removed;
    private final Set<String> tags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.dimensions = type.getDimensions();
        this.field_5974 = new class_5819(world.method_8409().nextLong());
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    protected void method_5693() {}

    /**
     * Movement here is a fixed fall onto the top of the world's heightmap with no block collision,
     * and gravity and drag act on every entity in its base tick, unlike Minecraft, which moves
     * entities through collision checks.
     */
    public void method_5773() {
        field_6012++;
        if (!noGravity) velocity = velocity.method_1031(0, -0.08, 0);
        double nx = x + velocity.x, ny = y + velocity.y, nz = z + velocity.z;
        int ground = world.method_8624(class_2902.class_2903.field_13203, (int) Math.floor(nx), (int) Math.floor(nz));
        if (ny <= ground) {
            ny = ground;
            velocity = new class_243(velocity.x, 0, velocity.z);
            if (fallDistance > 0 && !noGravity) method_5747(fallDistance, 1.0F, method_48923().fall());
            fallDistance = 0;
        } else if (velocity.y < 0) {
            fallDistance -= (float) velocity.y;
        }
        method_5814(nx, ny, nz);
        velocity = new class_243(velocity.x * 0.91, velocity.y * 0.98, velocity.z * 0.91);
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public void method_5719(class_1297 e) { method_5808(e.x, e.y, e.z, e.yaw, e.pitch); }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_43078() { return bodyYaw; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    public float method_5791() { return headYaw; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }

    /**
     * tickDelta is ignored in this stub; Minecraft interpolates between the previous and current
     * rotation with it.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean hasNoGravity() { return noGravity; }

    public class_4048 method_18377(class_4050 pose) { return type.getDimensions(); }
    public void method_18382() { dimensions = method_18377(class_4050.STANDING); }
    public float method_17682() { return dimensions.height; }
    public float getWidth() { return dimensions.width; }
    public double method_23320() { return y + dimensions.height * 0.85; }
    public double method_23323(double heightScale) { return y + dimensions.height * heightScale; }
    public class_238 method_5829() {
        double w = dimensions.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + dimensions.height, z + w);
    }
    public double method_5858(class_1297 e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }

    public Set<String> method_5752() { return tags; }
    /**
     * This stub has no cap on the number of tags, unlike Minecraft, which refuses new tags past
     * its limit.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }

    public void method_31472() { removed = true; world.entities.remove(this); }
    public boolean method_31481() { return removed; }
    public void method_5768() { method_31472(); }
    public boolean method_5805() { return !removed; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }
    public boolean method_5722(class_1297 other) { return false; }
    public boolean method_7325() { return false; }
    public boolean method_5715() { return false; }
    public boolean method_18276() { return false; }
    public class_8109 method_48923() { return world.damageSources; }

    protected void method_5712(class_2338 pos, class_2680 state) {}
    public class_3419 method_5634() { return class_3419.NEUTRAL; }
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (sound != null) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public class_2561 method_5477() {
        class_2960 id = type.getId();
        return class_2561.method_43471("entity." + id.getNamespace() + "." + id.getPath());
    }

    /**
     * Only the custom-data hooks run here; Minecraft also writes and reads position, motion,
     * rotation, tags and other base data.
     */
    public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
    public void method_5651(class_2487 nbt) { method_5749(nbt); }
    public void method_5652(class_2487 nbt) {}
    public void method_5749(class_2487 nbt) {}
}
