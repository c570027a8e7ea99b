/*
 * Defines a hostile, player-shaped mob whose behaviour depends on a synced phase byte. While it is
 * watching, the server tick keeps it still and stares at the nearest non-creative, non-spectator
 * player within 24 blocks. It also pulses a crouch flag and calls beginHunt when a distance, gaze
 * or time trigger fires. Taking damage also calls beginHunt. Hunting unlocks the melee goal and
 * the class-based target goals, which all check isHunting, while PvpCommand.mobPvp narrows
 * targeting to arena mobs. Phase and watch time are saved to NBT, and the renderer reads the
 * crouch flag.
 */
package com.brirelia;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Вражеский волк-игрок. Двухфазный ИИ:
 *
 * <ul>
 *   <li>PHASE_WATCH — стоит, смотрит на ближайшего игрока и телепается.</li>
 *   <li>PHASE_HUNT — гонится за целью и бьёт в ближнем бою.</li>
 * </ul>
 *
 * <p>Переход из наблюдения в охоту: игрок подошёл близко, смотрит волку
 * в глаза, наблюдение длится дольше 10 секунд при игроке ближе 14 блоков,
 * либо волка ударили. Фаза сохраняется в NBT.
 */
public class WolfPlayerEntity extends class_1588 {

    public static final byte PHASE_WATCH = 0;
    public static final byte PHASE_HUNT = 1;

    /**
     * Both tracked values are registered on this class and synced to clients, so the client-side
     * renderer can read a crouch flag that only the server tick sets.
     */
    private static final class_2940<Byte> PHASE =
            class_2945.method_12791(WolfPlayerEntity.class, class_2943.field_13319);
    private static final class_2940<Boolean> TEABAG =
            class_2945.method_12791(WolfPlayerEntity.class, class_2943.field_13323);

    /**
     * Counts watch-phase server ticks; it is not reset when the hunt starts and is stored in NBT,
     * so a reloaded watcher keeps its progress toward the 200-tick trigger.
     */
    private int watchTicks;
    /**
     * Drives the crouch cadence only; it is not saved, so it restarts from zero after a reload.
     */
    private int teabagTicks;

    public WolfPlayerEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 12;
        // The phase is written only on the server; clients receive it through the data tracker.
        if (!world.field_9236) {
            setPhase(PHASE_WATCH);
        }
    }

    /** Тип из реестра: стив-версия или игрок-версия. */
    public boolean isSteve() {
        // Compares the registered entity type, so one class serves both registry entries and,
        // here, only the displayed name differs.
        return this.method_5864() == BrireLiaMod.STEVE;
    }

    @Override
    public class_2561 method_5477() {
        return this.isSteve() ? class_2561.method_43470("Стив-волк") : class_2561.method_43470("Волк-игрок");
    }

    public static class_5132.class_5133 createAttrs() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23719, 0.34)
                .method_26868(class_5134.field_23717, 48.0)
                .method_26868(class_5134.field_23718, 0.2);
    }

    // ------------------------------------------------------------------
    // Фаза
    // ------------------------------------------------------------------

    public byte getPhase() { return this.field_6011.method_12789(PHASE); }

    public void setPhase(byte phase) { this.field_6011.method_12778(PHASE, phase); }

    public boolean isWatching() { return getPhase() == PHASE_WATCH; }

    public boolean isHunting() { return getPhase() == PHASE_HUNT; }

    /**
     * Switches to the hunt from outside without the phase check, sounds, particles or message of
     * beginHunt; a null, creative or spectator target still changes the phase but is not assigned.
     */
    public void forceHunt(class_1657 target) {
        setPhase(PHASE_HUNT);
        setTeabagging(false);
        if (target != null && !target.method_7337() && !target.method_7325()) {
            method_5980(target);
        }
    }

    public boolean isTeabagging() { return this.field_6011.method_12789(TEABAG); }

    public void setTeabagging(boolean value) { this.field_6011.method_12778(TEABAG, value); }

    /** Приседает, пока телепается. */
    @Override
    public boolean method_18276() {
        return isTeabagging() || super.method_18276();
    }

    @Override
    public boolean method_5715() {
        // Same override for the second sneak query, so both checks agree while the flag pulses.
        return isTeabagging() || super.method_5715();
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Defaults are WATCH and not crouching.
        this.field_6011.method_12784(PHASE, PHASE_WATCH);
        this.field_6011.method_12784(TEABAG, false);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence; the melee goal is wrapped so it can neither start nor
        // continue outside the hunt, and 1.32 is its speed multiplier.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.32, true) {
            @Override public boolean method_6264() { return isHunting() && super.method_6264(); }
            @Override public boolean method_6266() { return isHunting() && super.method_6266(); }
        });
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 32.0F));
        this.field_6201.method_6277(4, new class_1376(this));

        // Priority 1 holds two target goals: retaliation, and, only while mobPvp is on, any living
        // arena mob other than itself, regardless of phase.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1309.class, 0, true,
                false, e -> PvpCommand.mobPvp && e != this && PvpCommand.isArenaMob(e) && e.method_5805()));
        // The three remaining target goals start only while hunting and are switched off entirely
        // under mobPvp.
        this.field_6185.method_6277(2, new class_1400<class_1646>(this, class_1646.class, true) {
            @Override public boolean method_6264() {
                if (PvpCommand.mobPvp) return false;
                return isHunting() && super.method_6264();
            }
        });
        this.field_6185.method_6277(3, new class_1400<class_1439>(this, class_1439.class, true) {
            @Override public boolean method_6264() {
                if (PvpCommand.mobPvp) return false;
                return isHunting() && super.method_6264();
            }
        });
        this.field_6185.method_6277(4, new class_1400<class_1657>(this, class_1657.class, true) {
            @Override public boolean method_6264() {
                // В режиме mob-PVP WolfPlayer не нацеливается на реального игрока —
                // только на arena-mob-ов (цель приоритета 1 выше).
                if (PvpCommand.mobPvp) return false;
                return isHunting() && super.method_6264();
            }
        });
    }

    // ------------------------------------------------------------------
    // Тик — ветка ИИ
    // ------------------------------------------------------------------

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            return;
        }

        // In the hunt branch the flag is cleared every tick, so a crouch left from the watch phase
        // cannot persist.
        if (isWatching()) {
            tickWatch();
        } else {
            // В охоте не телепается.
            setTeabagging(false);
        }
    }

    private void tickWatch() {
        // Стоит и смотрит — без движения.
        this.method_5980(null);
        this.method_5942().method_6340();
        watchTicks++;
        teabagTicks++;
        // Переключает присед каждые 5 тиков.
        setTeabagging((teabagTicks / 5) % 2 == 0);

        // Триггеры начала охоты — ближайший игрок в радиусе 24 блоков.
        class_1657 nearest = this.method_37908().method_18460(this, 24.0);
        // Creative and spectator players are neither stared at nor able to trigger the hunt, but
        // watchTicks keeps counting.
        if (nearest == null || nearest.method_7337() || nearest.method_7325()) {
            return;
        }
        this.method_5988().method_6226(nearest, 40.0F, 40.0F);
        this.method_5988().method_6231();

        // Squared distance avoids a square root; the thresholds are squares: 30.25 = 5.5², 100 =
        // 10², 196 = 14².
        double distSq = this.method_5858(nearest);
        boolean playerClose = distSq < 30.25; // 5.5 блоков
        // The gaze trigger needs the player within 10 blocks, a line of sight from the wolf, and
        // the angle test.
        boolean playerLookingAtMe = distSq < 100 && this.method_6057(nearest)
                && playerLookingAtMe(nearest);
        // Idle: стоит дольше 10 сек и игрок ближе 14 блоков.
        boolean timed = watchTicks > 200 && distSq < 196;

        if (playerClose || playerLookingAtMe || timed) {
            beginHunt(nearest);
        }
    }

    /** Скалярное произведение между взглядом игрока и направлением на волка. */
    private boolean playerLookingAtMe(class_1657 p) {
        // The player's look vector and the eye-to-eye direction are both normalised, so their dot
        // product is the cosine of the angle between them; 0.88 is that cosine's limit.
        class_243 look = p.method_5828(1.0F).method_1029();
        class_243 to = new class_243(
                this.method_23317() - p.method_23317(),
                this.method_23320() - p.method_23320(),
                this.method_23321() - p.method_23321()).method_1029();
        return look.method_1026(to) > 0.88; // ~28 градусов
    }

    private void beginHunt(class_1657 trigger) {
        // The guard makes repeated triggers, such as several hits, play the sounds and message
        // only once.
        if (!isWatching()) return;
        setPhase(PHASE_HUNT);
        setTeabagging(false);
        this.method_5783(class_3417.field_14575, 1.4F, 0.7F);
        this.method_5783(class_3417.field_15016, 0.9F, 0.6F);
        // Particles are spawned only through the server world, which sends them to nearby clients.
        if (this.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11251,
                    this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                    18, 0.3, 0.5, 0.3, 0.03);
        }
        // A null trigger (no player in range) still switches the phase but sets no target and
        // sends no message; the message goes to the action bar.
        if (trigger != null && !trigger.method_7337()) {
            method_5980(trigger);
            trigger.method_7353(class_2561.method_43470("§4§l[Волк] §cон побежал за тобой"), true);
        }
    }

    /** Может ли волк выбрать цель: в mob-PVP — только arena-mob, иначе только во время охоты. */
    @Override
    public boolean method_18395(class_1309 target) {
        // Null, dead and self are rejected before the mode check.
        if (target == null || !target.method_5805() || target == this) return false;
        if (PvpCommand.mobPvp) {
            // В mob-PVP допустимы только arena-mob-ы.
            return PvpCommand.isArenaMob(target);
        }
        // Outside mobPvp a watcher refuses every target; the damage path switches to the hunt
        // first, so retaliation still works.
        return isHunting() && super.method_18395(target);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The phase switch happens before the damage is applied, whether or not it succeeds;
        // without a player attacker, the nearest player within 24 blocks, or null, becomes the
        // trigger.
        if (isWatching() && !this.method_37908().field_9236) {
            // При первом ударе переключаемся в охоту даже без визуального триггера.
            class_1297 attacker = source.method_5529();
            class_1657 trigger = (attacker instanceof class_1657 pl) ? pl
                    : this.method_37908().method_18460(this, 24.0);
            beginHunt(trigger);
        }
        return super.method_5643(source, amount);
    }

    // ------------------------------------------------------------------
    // NBT
    // ------------------------------------------------------------------

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("WolfPlayerPhase", getPhase());
        nbt.method_10569("WatchTicks", watchTicks);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Saves without the key keep the WATCH default; a missing WatchTicks reads as 0.
        if (nbt.method_10545("WolfPlayerPhase")) {
            setPhase(nbt.method_10571("WolfPlayerPhase"));
        }
        this.watchTicks = nbt.method_10550("WatchTicks");
    }

    @Override
    protected class_3414 method_5994() {
        // The ambient, hurt and death sounds all come from BrireLiaMod; the hurt sound ignores the
        // damage source.
        return BrireLiaMod.SND_WOLF_A;
    }

    @Override
    protected class_3414 method_6011(class_1282 s) {
        return BrireLiaMod.SND_WOLF_H;
    }

    @Override
    protected class_3414 method_6002() {
        return BrireLiaMod.SND_WOLF_D;
    }
}
