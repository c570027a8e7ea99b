// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2396<class_2392> field_11218 = new class_2396<>();
    public static final class_2400 field_11209 = new class_2400(), field_11237 = new class_2400(), field_11251 = new class_2400(),
            field_22246 = new class_2400(), field_22248 = new class_2400();
}
