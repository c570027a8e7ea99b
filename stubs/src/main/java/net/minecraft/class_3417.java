// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14564 = new class_6880<>(of("field_14564"));
    public static final class_3414 field_14575 = of("field_14575"), field_14649 = of("field_14649"), field_14713 = of("field_14713"),
            field_14959 = of("field_14959"), field_15016 = of("field_15016"), field_15055 = of("field_15055"),
            field_15139 = of("field_15139"), field_15175 = of("field_15175"), field_15233 = of("field_15233");

    /**
     * Ids use the field name as path, not vanilla sound ids.
     */
    private static class_3414 of(String name) { return class_3414.method_47908(new class_2960("minecraft", name)); }
}
