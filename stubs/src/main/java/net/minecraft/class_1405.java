// Stand-in for Minecraft's TrackTargetGoal (class_1405): keeps a target while it lives, may be targeted and is within
// follow range; clears it on stop.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 mob;

    protected class_1405(class_1308 mob) { this.mob = mob; }

    protected double range() { return mob.method_26825(class_5134.field_23717); }

    @Override
    public boolean method_6266() {
        class_1309 t = mob.method_5968();
        return t != null && t.method_5805() && mob.method_18395(t) && mob.method_5858(t) <= range() * range();
    }

    @Override public void method_6270() { mob.method_5980(null); }
}
