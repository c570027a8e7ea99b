// Stand-in for Minecraft's LivingEntity (class_1309): attributes from its type's registered defaults (a type with none
// can't be created), health, damage with the attacker remembered, death, sounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private float health;
    public int field_6235;
    private int deathTime, lastAttackedTime;
    private class_1309 attacker;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + type.getId());
        defaults.values.forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        health = method_6063();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        if (health <= 0 && ++deathTime >= 20) method_31472();
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public double method_26825(class_1320 attribute) { class_1324 a = attributes.get(attribute); return a == null ? 0 : a.method_6201(); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    public class_1309 method_6065() { return attacker; }
    public void method_6015(class_1309 attacker) { this.attacker = attacker; lastAttackedTime++; }
    public int getLastAttackedTime() { return lastAttackedTime; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        if (source.method_5529() instanceof class_1309 a) method_6015(a);
        field_6235 = 10;
        // The amount comes straight off health with no armor, invulnerability time or effects,
        // unlike Minecraft.
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        else method_5783(method_6011(source), 1.0F, 1.0F);
        return true;
    }

    public void method_6078(class_1282 source) { method_5783(method_6002(), 1.0F, 1.0F); }

    @Override public void method_5768() { method_5643(method_48923().method_48829(), Float.MAX_VALUE); }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = (int) Math.ceil((fallDistance - 3) * damageMultiplier);
        return damage > 0 && method_5643(source, damage);
    }

    public boolean method_6121(class_1297 target) {
        // The damage is the flat attack-damage value, with no knockback or enchantment bonus,
        // unlike Minecraft's mob attack.
        return target.method_5643(method_48923().method_48812(this), (float) method_26825(class_5134.field_23721));
    }

    public boolean method_18395(class_1309 target) { return !(target instanceof class_1657 p && (p.method_7337() || p.method_7325())); }
    /**
     * Always true in this stub; Minecraft casts a ray to test the line of sight.
     */
    public boolean method_6057(class_1297 entity) { return true; }
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
}
