// Stand-in for Minecraft's MobEntity (class_1308): goal and target selectors filled by initGoals on the server side,
// run each tick (targets first), a target, navigation and controls.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    protected class_1335 field_6207;
    protected int field_6194;
    private final class_1333 lookControl;
    private final class_1408 navigation;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        field_6207 = new class_1335(this);
        lookControl = new class_1333(this);
        navigation = method_5965(world);
        if (!world.field_9236) method_5959();
    }

    protected void method_5959() {}
    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236 && method_5805()) method_5958();
    }

    /**
     * Both selectors run here, targets first; Minecraft runs them from its AI tick instead.
     */
    protected void method_5958() {
        field_6185.method_6275();
        field_6201.method_6275();
    }

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public void method_5971() {}
    public int method_5970() { return 80; }
    protected class_3414 method_5994() { return null; }

    /**
     * Returns the data unchanged, unlike Minecraft, which also adds a random follow-range bonus
     * and picks handedness.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        return entityData;
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23719, 0.25);
    }
}
