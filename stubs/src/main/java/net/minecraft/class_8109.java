// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

/**
 * Each call builds a new source, unlike Minecraft, which reuses fixed ones.
 */
public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }
    public class_1282 method_48829() { return new class_1282("outOfWorld", null); }
    public class_1282 fall() { return new class_1282("fall", null); }
}
