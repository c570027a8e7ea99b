// Stand-in for Minecraft's BlockTags (class_3481): the two tags the mod reads.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = new class_6862<>(new class_2960("field_15475"));
    public static final class_6862<class_2248> field_15471 = new class_6862<>(new class_2960("field_15471"));
}
