// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod sets.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health"), field_23717 = new class_1320("follow_range"),
            field_23718 = new class_1320("knockback_resistance"), field_23719 = new class_1320("movement_speed"),
            field_23720 = new class_1320("flying_speed"), field_23721 = new class_1320("attack_damage"),
            field_23724 = new class_1320("armor");
}
