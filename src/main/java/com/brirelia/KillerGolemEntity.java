/*
 * A golem subclass that flies at its target. While it has a live target, the server sets the
 * synced FLYING flag, switches its gravity setting, and steers its velocity toward a point above
 * the target. Once it is within reach, method_6121 plays a sound and runs oneShot. The flag also
 * drives the hitbox in method_18377, and the renderer reads it on the client. Who may be attacked
 * is decided twice, by the predicate of the priority-2 target goal and by method_18395, and both
 * read PvpCommand.mobPvp.
 */
package com.brirelia;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1439;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Голем-убийца: взлетает к цели и убивает её с одного удара. */
public class KillerGolemEntity extends class_1439 {
    /**
     * Synced Boolean slot keyed to this class. Its default is written in method_5693, and only
     * setFlyingNow changes it.
     */
    private static final class_2940<Boolean> FLYING =
            class_2945.method_12791(KillerGolemEntity.class, class_2943.field_13323);

    public KillerGolemEntity(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 50;
        this.field_6207 = new class_1331(this, 20, true);
        method_6499(false); // не создан игроком
        // The flag starts false, so setFlyingNow(false) returns early and this setting holds until
        // the golem has flown once. After that, setFlyingNow passes the flag's value to
        // method_5875.
        method_5875(true);  // без гравитации
    }

    public static class_5132.class_5133 createAttrs() {
        // Starts from the parent's builder, so attributes not listed here keep the parent's
        // values, and overrides seven of them.
        return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 500.0)
                .method_26868(class_5134.field_23721, 100000.0)
                .method_26868(class_5134.field_23719, 0.32)
                .method_26868(class_5134.field_23720, 0.85)
                .method_26868(class_5134.field_23717, 128.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23724, 20.0);
    }

    public boolean isFlyingNow() {
        return field_6011.method_12789(FLYING);
    }

    public void setFlyingNow(boolean v) {
        // Called every server tick from method_5773. The early return skips rewriting the data and
        // resizing when nothing changed.
        if (isFlyingNow() == v) return;
        field_6011.method_12778(FLYING, v);
        method_5875(v);
        // Runs after the write so that the size lookup in method_18377 already sees the new flag.
        method_18382();
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(FLYING, false);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        class_1407 nav = new class_1407(this, world);
        nav.method_6332(true);
        nav.method_6354(true);
        nav.method_6331(true);
        return nav;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // Flying doubles the width from 1.4 to 2.8 and raises the height from 2.7 to 5.6.
        return isFlyingNow()
                ? class_4048.method_18384(2.8F, 5.6F)
                : class_4048.method_18384(1.4F, 2.7F);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.4, true));
        this.field_6201.method_6277(3, new class_1394(this, 0.9));
        this.field_6201.method_6277(4, new class_1361(this, class_1309.class, 32.0f));
        this.field_6201.method_6277(5, new class_1376(this));

        // Three target goals share priority 1. The BrireLia goal accepts only a wolf boss, and
        // wolf players are accepted with no extra predicate.
        this.field_6185.method_6277(1, new class_1399(this));
        // в первую очередь — волк-босс и игроки-волки
        this.field_6185.method_6277(1, new class_1400<>(this, BrireLiaEntity.class, 10, true, false,
                e -> e instanceof BrireLiaEntity w && w.isWolfBoss()));
        this.field_6185.method_6277(1, new class_1400<>(this, WolfPlayerEntity.class, true));
        // With mobPvp on, only what isArenaMob accepts qualifies, players included. With it off,
        // any living target that is not a golem or an allied BrireLia qualifies, except players
        // for whom method_7337 or method_7325 is true.
        this.field_6185.method_6277(2,
                new class_1400<>(this, class_1309.class, 0, true, false,
                        e -> e != null && e.method_5805()
                                && !(e instanceof KillerGolemEntity)
                                && !(e instanceof BrireLiaEntity w && w.isAlly())
                                && (PvpCommand.mobPvp
                                ? PvpCommand.isArenaMob(e)
                                : !(e instanceof class_1657 p) || (!p.method_7337() && !p.method_7325()))));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1309 target = method_5968();
        boolean flyMode = target != null && target.method_5805();
        // Only the server decides whether the golem flies.
        if (!method_37908().field_9236) setFlyingNow(flyMode); // the client has no target: it reads the synced flag

        if (flyMode && !method_37908().field_9236) {
            // The aim point is the target's position raised by its height, but by at least 1.5. A
            // 0.6-tall target is aimed 1.5 above its position, a 1.8-tall one 1.8 above.
            class_243 to = target.method_19538().method_1031(0,
                    Math.max(1.5, target.method_17682()), 0);
            class_243 dir = to.method_1020(method_19538());
            double dist = dir.method_1033();
            // The guard avoids dividing by a near-zero length when normalising.
            if (dist > 0.001) {
                dir = dir.method_1021(1 / dist);
                double speed = dist > 8 ? 0.55 : 0.35;
                // The new velocity keeps 72% of the old and adds 0.55 per tick toward the aim
                // beyond 8 blocks, 0.35 closer in. Starting from rest far away, the speed goes
                // 0.55, then 0.55×0.72+0.55 ≈ 0.95, approaching 0.55/0.28 ≈ 1.96.
                method_18799(method_18798().method_1021(0.72).method_1019(dir.method_1021(speed)));
            }
            // Reach is measured to the aim point, not the target's feet. Because the flag was just
            // set true on this path, the 5.5 limit applies. There is no cooldown, so every tick in
            // range calls method_6121 again.
            if (dist < (isFlyingNow() ? 5.5 : 3.2)) {
                method_6121(target);
            }
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Returns true even when oneShot exits early on a dead target.
        method_5783(class_3417.field_14649, 1.4F, 0.7F);
        oneShot(target);
        return true;
    }

    /** Убивает цель с одного удара; волку-боссу вне фазы кошмара наносит лишь 20 урона. */
    private void oneShot(class_1297 target) {
        if (target == null || !target.method_5805()) return;
        // A wolf boss outside the nightmare phase takes only 20 and the method returns. Inside
        // that phase it falls through to the full kill path.
        if (target instanceof BrireLiaEntity wolf && wolf.isWolfBoss() && !wolf.isNightmarePhase()) {
            wolf.method_5643(method_48923().method_48812(this), 20.0F);
            return;
        }
        // This first hit names the golem through method_48812(this). The follow-up hits use
        // method_48829 with Float.MAX_VALUE.
        target.method_5643(method_48923().method_48812(this), 100000F);
        // A class_1510 target always gets the second hit, method_6033(0) and method_5768, without
        // the alive check used below.
        if (target instanceof class_1510 dragon) {
            dragon.method_5643(method_48923().method_48829(), Float.MAX_VALUE);
            dragon.method_6033(0);
            dragon.method_5768();
            return;
        }
        // Other living targets get the extra hit only if the first left them alive, and
        // method_6033(0) with method_5768 only if the second did too.
        if (target instanceof class_1309 living && living.method_5805()) {
            living.method_5643(method_48923().method_48829(), Float.MAX_VALUE);
            if (living.method_5805()) {
                living.method_6033(0);
                living.method_5768();
            }
        }
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier,
                               class_1282 damageSource) {
        // Always returns false without calling super, whatever the distance or source.
        return false;
    }

    /** Кого голем может атаковать. */
    @Override
    public boolean method_18395(class_1309 target) {
        // Order matters: any BrireLia is decided by the boss check, even an ally. Wolf players are
        // always valid before the PvP rules apply.
        if (target == null || !target.method_5805() || target == this) return false;
        if (target instanceof KillerGolemEntity) return false;
        if (target instanceof BrireLiaEntity w) return w.isWolfBoss();
        if (target instanceof WolfPlayerEntity) return true;
        // Reached only by targets of none of the special types above. With mobPvp on, players too
        // are judged only by isArenaMob.
        if (PvpCommand.mobPvp) {
            return PvpCommand.isArenaMob(target);
        }
        if (target instanceof class_1657 p) {
            return !p.method_7337() && !p.method_7325();
        }
        return true;
    }

    @Override protected class_3414 method_5994() { return class_3417.field_15233; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_14959; }
    @Override protected class_3414 method_6002() { return class_3417.field_15055; }
}
