// Stand-in for Minecraft's ActiveTargetGoal (class_1400): after its reciprocal chance (0: every tick), the nearest living
// entity of its class within follow range, not the mob itself, that passes its predicate and the mob's canTarget.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1405 {
    private final Class<T> targetClass;
    private final int reciprocalChance;
    private final Predicate<class_1309> predicate;
    private class_1309 found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, 10, checkVisibility, false, null); }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate,
                      Predicate<class_1309> predicate) {
        super(mob);
        this.targetClass = targetClass;
        this.reciprocalChance = reciprocalChance;
        this.predicate = predicate;
    }

    @Override
    public boolean method_6264() {
        if (reciprocalChance > 0 && mob.field_5974.method_43048(reciprocalChance) != 0) return false;
        found = null;
        double best = range() * range();
        for (T e : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range()), e -> true)) {
            if (e == mob || !e.method_5805() || (predicate != null && !predicate.test(e)) || !mob.method_18395(e)) continue;
            double d = mob.method_5858(e);
            if (d <= best) { best = d; found = e; }
        }
        return found != null;
    }

    @Override public void method_6269() { mob.method_5980(found); }
}
