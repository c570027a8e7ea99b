// Stand-in for Minecraft's EntityNavigation (class_1408): inert here.
package net.minecraft;

public class class_1408 {
    public class_1408(class_1308 mob, class_1937 world) {}

    public void method_6340() {}
    public void method_6354(boolean canSwim) {}
}
