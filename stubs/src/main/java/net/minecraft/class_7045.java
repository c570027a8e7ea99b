// Stand-in for Minecraft's StructureTags (class_7045): the village tag.
package net.minecraft;

public final class class_7045 {
    public static final class_6862<Object> field_37045 = new class_6862<>(new class_2960("field_37045"));
}
