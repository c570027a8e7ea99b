// Stand-in for Minecraft's IronGolemEntity (class_1439): its own initGoals (melee and revenge), which the mod's mixin
// extends.
package net.minecraft;

public class class_1439 extends class_1314 {
    private boolean playerCreated;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.0, true));
        this.field_6185.method_6277(2, new class_1399(this));
    }

    public void method_6499(boolean playerCreated) { this.playerCreated = playerCreated; }

    public static class_5132.class_5133 method_26886() {
        return method_26828().method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23721, 15.0);
    }
}
