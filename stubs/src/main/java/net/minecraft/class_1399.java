// Stand-in for Minecraft's RevengeGoal (class_1399): targets the last attacker after each new hit.
package net.minecraft;

public class class_1399 extends class_1405 {
    private int seenAttack;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) { super(mob); }

    @Override
    public boolean method_6264() {
        class_1309 a = mob.method_6065();
        return a != null && mob.getLastAttackedTime() != seenAttack && a.method_5805() && mob.method_18395(a);
    }

    @Override
    public void method_6269() {
        seenAttack = mob.getLastAttackedTime();
        mob.method_5980(mob.method_6065());
    }
}
