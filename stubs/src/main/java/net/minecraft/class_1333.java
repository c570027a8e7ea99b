// Stand-in for Minecraft's LookControl (class_1333): inert here.
package net.minecraft;

public class class_1333 {
    public class_1333(class_1308 mob) {}

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {}
    public void method_6231() {}
}
