// Stand-in for Minecraft's BipedEntityModel (class_572): a plain model with its sneaking flag (field_3400).
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public boolean field_3400;

    public class_572(class_630 root) {}
}
