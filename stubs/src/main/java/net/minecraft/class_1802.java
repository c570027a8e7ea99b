// Stand-in for Minecraft's Items (class_1802): the items the mod's particles show.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8511 = new class_1792(new class_1792.class_1793()), field_8745 = new class_1792(new class_1792.class_1793());
}
