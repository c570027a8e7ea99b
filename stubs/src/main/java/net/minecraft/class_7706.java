// Stand-in for Minecraft's ItemGroups (class_7706): the two vanilla groups the mod adds to, registered empty.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40205 = vanilla("spawn_eggs"), field_40202 = vanilla("combat");

    private static class_5321<class_1761> vanilla(String name) {
        class_2960 id = new class_2960(name);
        class_2378.method_10230(class_7923.field_44687, id, new class_1761.class_7913().method_47321(class_2561.method_43470(name)).method_47324());
        return new class_5321<>(new class_2960("item_group"), id);
    }
}
