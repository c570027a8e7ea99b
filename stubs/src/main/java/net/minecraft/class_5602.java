// Stand-in for Minecraft's EntityModelLayers (class_5602): the player and iron golem layers.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601(new class_2960("minecraft", "player"), "main");
    public static final class_5601 field_27608 = new class_5601(new class_2960("minecraft", "iron_golem"), "main");

    private class_5602() {}
}
