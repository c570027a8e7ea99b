// Stand-in for Minecraft's MeleeAttackGoal (class_1366): walks to the target at its speed and, in reach, attacks through
// tryAttack at most every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) { this.mob = mob; this.speed = speed; }

    @Override public boolean method_6264() { class_1309 t = mob.method_5968(); return t != null && t.method_5805(); }
    @Override public void method_6269() { cooldown = 0; }

    @Override
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        double reach = mob.getWidth() * 2 * mob.getWidth() * 2 + t.getWidth();
        if (mob.method_5858(t) <= reach) {
            if (cooldown <= 0) { cooldown = 20; mob.method_6121(t); }
        } else {
            // The mob moves in a straight line across x and z without pathfinding, unlike
            // Minecraft, which steers it through its navigation.
            double dx = t.method_23317() - mob.method_23317(), dz = t.method_23321() - mob.method_23321(), d = Math.sqrt(dx * dx + dz * dz);
            double step = Math.min(d, speed * mob.method_26825(class_5134.field_23719));
            if (d > 0) mob.method_5814(mob.method_23317() + dx / d * step, mob.method_23318(), mob.method_23321() + dz / d * step);
        }
        cooldown--;
    }
}
