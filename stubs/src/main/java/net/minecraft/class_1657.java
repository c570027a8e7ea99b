// Stand-in for Minecraft's PlayerEntity (class_1657): game mode, abilities, an inventory, the messages it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_1799> inventory = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    private final class_1656 abilities = new class_1656();
    private final String name;
    public boolean creative, spectator;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    public class_1656 method_31549() { return abilities; }
    public void method_7355() {}
    /**
     * The inventory has no size limit here, so giving a stack always succeeds; in Minecraft it
     * fails on a full inventory.
     */
    public boolean method_7270(class_1799 stack) { return inventory.add(stack); }
    public boolean method_7337() { return creative; }
    @Override public boolean method_7325() { return spectator; }
    public void method_7353(class_2561 text, boolean overlay) { messages.add((overlay ? "[overlay] " : "") + text.getString()); }
    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
}
