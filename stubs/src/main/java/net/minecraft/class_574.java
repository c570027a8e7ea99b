// Stand-in for Minecraft's IronGolemEntityModel (class_574).
package net.minecraft;

public class class_574<T extends class_1439> extends class_583<T> {
    public class_574(class_630 root) {}
}
