// Stand-in for Minecraft's Blocks (class_2246): air, one log and one planks block in the two block tags, and the
// blocks the mod names, each a block of its own.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 LOG = new class_2248(class_3481.field_15475), PLANKS = new class_2248(class_3481.field_15471);
    /**
     * These blocks carry no tags here, so any tag test on their states is false, whatever tags the
     * same blocks hold in Minecraft.
     */
    public static final class_2248
        field_9989 = new class_2248(),
        field_10028 = new class_2248(),
        field_10056 = new class_2248(),
        field_10065 = new class_2248(),
        field_10071 = new class_2248(),
        field_10089 = new class_2248(),
        field_10093 = new class_2248(),
        field_10104 = new class_2248(),
        field_10115 = new class_2248(),
        field_10119 = new class_2248(),
        field_10122 = new class_2248(),
        field_10170 = new class_2248(),
        field_10191 = new class_2248(),
        field_10194 = new class_2248(),
        field_10219 = new class_2248(),
        field_10253 = new class_2248(),
        field_10256 = new class_2248(),
        field_10340 = new class_2248(),
        field_10359 = new class_2248(),
        field_10360 = new class_2248(),
        field_10392 = new class_2248(),
        field_10408 = new class_2248(),
        field_10416 = new class_2248(),
        field_10436 = new class_2248(),
        field_10445 = new class_2248(),
        field_10519 = new class_2248(),
        field_10520 = new class_2248(),
        field_10563 = new class_2248(),
        field_10566 = new class_2248(),
        field_10569 = new class_2248(),
        field_10596 = new class_2248(),
        field_10616 = new class_2248(),
        field_28680 = new class_2248(),
        field_28681 = new class_2248(),
        field_28682 = new class_2248(),
        field_28684 = new class_2248(),
        field_28685 = new class_2248(),
        field_37556 = new class_2248(),
        field_37557 = new class_2248(),
        field_37558 = new class_2248(),
        field_37576 = new class_2248();
}
