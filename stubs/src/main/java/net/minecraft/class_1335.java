// Stand-in for Minecraft's MoveControl (class_1335): inert here.
package net.minecraft;

public class class_1335 {
    public class_1335(class_1308 mob) {}
}
