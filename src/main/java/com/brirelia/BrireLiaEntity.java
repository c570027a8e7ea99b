package com.brirelia;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Общая сущность «Bad Wolf»: босс-волк, союзник Хасель и преследователь-скример.
 *
 * Фазы босса (NBT {@code WolfPhase}): DISGUISE (маскировка под жителя) →
 * RIP (раскрытие) → HUNT (охота; на 50% HP — NIGHTMARE). В PvP-режиме арены
 * цели выбираются среди арена-мобов.
 */
public class BrireLiaEntity extends class_1588 implements GeoEntity {

	/**
	 * These values are saved under WolfPhase and compared only by equality, so renumbering would
	 * change what stored entities load as.
	 */
	public static final byte PHASE_DISGUISE = 0;
	public static final byte PHASE_RIP = 1;
	public static final byte PHASE_HUNT = 2;
	public static final byte PHASE_NIGHTMARE = 3;

	/** Ассет/вариант: "brirelia", "nightmare_wolf", "stalker", "hasel"/"hasel2". */
	private final String variant;

	/** Текущая фаза (важна только для боссов-волков). */
	private static final class_2940<Byte> PHASE = class_2945.method_12791(BrireLiaEntity.class, class_2943.field_13319);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * These are server-side counters saved in NBT; scarStage is 0 to 2 as set by updateScarStage.
	 */
	private int scarStage = 0;
	private int ripTicks = 0;
	private int disguiseTicks = 0;

	public BrireLiaEntity(class_1299<? extends class_1588> type, class_1937 world) {
		this(type, world, "brirelia");
	}

	public BrireLiaEntity(class_1299<? extends class_1588> type, class_1937 world, String variant) {
		super(type, world);
		this.variant = variant;
		if (!world.field_9236) method_5959(); // super() ran initGoals before the variant was set
		// The phase is written only when field_9236 is false; otherwise the tracked value keeps
		// the HUNT default from method_5693.
		if (isWolfBoss() && !world.field_9236) setPhase(PHASE_DISGUISE);
		else if (!world.field_9236) setPhase(PHASE_HUNT);
	}

	public String getVariant() { return variant; }

	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
								  @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
		class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
		// Only the two listed spawn reasons keep a boss in disguise; every other reason skips the
		// reveal.
		if (isWolfBoss() && spawnReason != class_3730.field_16459 && spawnReason != class_3730.field_16472) {
			setPhase(PHASE_HUNT); // при прочих причинах спавна — сразу в фазе охоты
		}
		return data;
	}

	public boolean isAlly() { return "hasel".equals(variant) || "hasel2".equals(variant); }
	public boolean isWolfBoss() { return "brirelia".equals(variant) || "nightmare_wolf".equals(variant); }
	/**
	 * A stalker is also recognised by its entity type, whatever the variant string.
	 */
	public boolean isStalker() { return "stalker".equals(variant) || method_5864() == BrireLiaMod.STALKER; }

	public byte getPhase() { return this.field_6011.method_12789(PHASE); }
	public void setPhase(byte phase) { this.field_6011.method_12778(PHASE, phase); }
	public boolean isDisguised() { return isWolfBoss() && getPhase() == PHASE_DISGUISE; }
	public boolean isRipping() { return isWolfBoss() && getPhase() == PHASE_RIP; }
	/**
	 * Variants that are not wolf bosses always count as hunting.
	 */
	public boolean isHunting() { return !isWolfBoss() || getPhase() == PHASE_HUNT || getPhase() == PHASE_NIGHTMARE; }
	public boolean isNightmarePhase() { return isWolfBoss() && getPhase() == PHASE_NIGHTMARE; }
	public int getScarStage() { return this.scarStage; }

	@Override
	protected void method_5693() {
		super.method_5693();
		// HUNT is the default, so an instance that never reaches setPhase counts as hunting, not
		// disguised.
		this.field_6011.method_12784(PHASE, PHASE_HUNT);
	}

	public static class_5132.class_5133 createAttrs(double hp, double dmg, double speed) {
		return class_1588.method_26918()
				.method_26868(class_5134.field_23716, hp)
				.method_26868(class_5134.field_23721, dmg)
				.method_26868(class_5134.field_23719, speed)
				.method_26868(class_5134.field_23717, 64.0)
				.method_26868(class_5134.field_23718, 0.35);
	}

	@Override
	protected void method_5959() {
		if (variant == null) return; // called again from the constructor once the variant is known
		this.field_6201.method_6277(1, new class_1347(this));

		if (isStalker()) {
			// Преследователь: не лезет в бой, только смотрит.
			this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 48.0F));
			this.field_6201.method_6277(3, new class_1376(this));
			// Returning here leaves the stalker with no target selectors at all.
			return; // не агримся и никого не бьём
		}

		this.field_6201.method_6277(2, new class_1366(this, isAlly() ? 1.35 : 1.25, true));
		this.field_6201.method_6277(3, new class_1394(this, 0.75));
		this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 16.0F));
		this.field_6201.method_6277(5, new class_1376(this));

		// PvpCommand.mobPvp is read inside the predicates each time they run, so toggling the mode
		// needs no goal re-registration.
		this.field_6185.method_6277(1, new class_1399(this));

		// В PvP-режиме цель — любой живой арена-моб, кроме себя.
		this.field_6185.method_6277(1, new class_1400<>(this, class_1309.class, 0, true, false,
				e -> PvpCommand.mobPvp && e != this && PvpCommand.isArenaMob(e) && e.method_5805()));

		if (isAlly()) {
			// Союзник атакует живых боссов-волков.
			this.field_6185.method_6277(2, new class_1400<>(this, BrireLiaEntity.class, 10, true, false,
					e -> e instanceof BrireLiaEntity w && w.isWolfBoss() && w.method_5805()));
		} else if (isWolfBoss()) {
			// Игроков атакует только вне PvP-режима; также союзников.
			this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true) {
				@Override public boolean method_6264() { return !PvpCommand.mobPvp && super.method_6264(); }
			});
			this.field_6185.method_6277(3, new class_1400<>(this, BrireLiaEntity.class, 10, true, false,
					e -> e instanceof BrireLiaEntity w && w.isAlly() && w.method_5805()));
			// Любой другой живой моб — тоже цель, кроме игроков, других боссов-волков и VillagePigEntity.
			this.field_6185.method_6277(4, new class_1400<>(this, class_1309.class, 20, true, false,
					e -> e != null && e.method_5805() && !(e instanceof class_1657)
							&& !(e instanceof BrireLiaEntity w && w.isWolfBoss())
							&& !(e instanceof VillagePigEntity)));
		} else {
			// Прочие варианты атакуют игроков вне PvP-режима.
			this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true) {
				@Override public boolean method_6264() { return !PvpCommand.mobPvp && super.method_6264(); }
			});
		}
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (this.method_37908().field_9236) return;

		tickSoundLine();
		if (isStalker()) { tickStalker(); return; }
		if (!isWolfBoss()) return;

		byte phase = getPhase();
		if (phase == PHASE_DISGUISE) {
			// Маскировка: цели нет, ждёт приближения игрока.
			this.method_5980(null);
			disguiseTicks++;
			class_1657 p = this.method_37908().method_18460(this, 16.0);
			if (p != null && !p.method_7337() && !p.method_7325()) {
				// Раскрывается вплотную, при взгляде с близкого расстояния или по таймауту.
				double d = this.method_5858(p);
				boolean close = d < 20.25;          // почти вплотную (≈4.5 бл.)
				// 100 is 10 squared, so the look trigger works only within 10 blocks.
				boolean nearLook = d < 100.0 && this.method_6057(p) && playerLookingAtMe(p);
				// По таймауту — если игрок ближе 14 блоков.
				boolean timed = disguiseTicks > 200 && d < 196.0;
				// 200 ticks is 10 seconds at 20 ticks per second. disguiseTicks counts even with
				// no player near, so after that a player entering 14 blocks reveals the boss at
				// once.
				if (close || nearLook || timed) beginRip(p);
			}
		} else if (phase == PHASE_RIP) {
			this.method_5980(null);       // при раскрытии цели нет и стоит на месте
			this.method_5942().method_6340();
			ripTicks--;
			if (this.method_37908() instanceof class_3218 sw) {
				sw.method_14199(new class_2392(class_2398.field_11218, new class_1799(class_1802.field_8745)),
						this.method_23317(), this.method_23323(0.6), this.method_23321(), 8, 0.25, 0.35, 0.25, 0.08);
				sw.method_14199(new class_2392(class_2398.field_11218, new class_1799(class_1802.field_8511)),
						this.method_23317(), this.method_23323(0.5), this.method_23321(), 6, 0.2, 0.3, 0.2, 0.05);
				sw.method_14199(class_2398.field_11209, this.method_23317(), this.method_23323(0.8), this.method_23321(),
						2, 0.2, 0.2, 0.2, 0.0);
			}
			// Starting from 55, the sound plays at 48, 40 and so on down to 0, seven times over
			// the reveal.
			if (ripTicks % 8 == 0)
				this.method_5783(BrireLiaMod.SND_WOLF_H, 0.7F, 0.55F + this.field_5974.method_43057() * 0.3F);
			// A RIP phase loaded with RipTicks missing or zero goes negative here and ends on the
			// first tick.
			if (ripTicks <= 0) beginHunt();
		}
	}

	/** Тик преследователя: стоит и смотрит на игрока; вблизи, при взгляде или по таймауту пугает и исчезает. */
	private void tickStalker() {
		this.method_5980(null);
		this.method_5942().method_6340();
		disguiseTicks++;
		class_1657 p = this.method_37908().method_18460(this, 40.0);
		if (p == null || p.method_7325()) return;
		this.method_5988().method_6226(p, 40.0F, 40.0F); // просто смотрит
		double d = this.method_5858(p);
		boolean close = d < 64.0;                       // подошёл вплотную (8 бл.)
		boolean looked = d < 576.0 && this.method_6057(p) && playerLookingAtMe(p); // взгляд в лицо (24 бл.)
		// The random bound is rerolled every tick, so the threshold lies between 70 and 119. Once
		// a non-spectator player is within 40 blocks, the scare fires by tick 120 at the latest.
		boolean timed = disguiseTicks > 70 + this.field_5974.method_43048(50);     // долго пялится
		if (close || looked || timed) scareAndVanish(p);
	}

	private void scareAndVanish(@Nullable class_1657 trigger) {
		this.method_5783(BrireLiaMod.SND_STALKER_SCARE, 1.6F, 0.7F + this.field_5974.method_43057() * 0.3F);
		this.method_5783(class_3417.field_14713, 0.9F, 0.55F);
		this.method_5783(class_3417.field_14564.comp_349(), 1.4F, 0.6F);
		if (this.method_37908() instanceof class_3218 sw) {
			sw.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 40, 0.4, 0.8, 0.4, 0.06);
			sw.method_14199(class_2398.field_11237, this.method_23317(), this.method_23318() + 0.8, this.method_23321(), 12, 0.3, 0.5, 0.3, 0.02);
		}
		if (trigger != null) {
			this.method_37908().method_43128(null, trigger.method_23317(), trigger.method_23318(), trigger.method_23321(),
					BrireLiaMod.SND_STALKER_SCARE, this.method_5634(), 1.8F, 0.65F);
			trigger.method_7353(class_2561.method_43470("§8§o* что-то смотрело на тебя… *"), true);
		}
		// Removal comes after the sounds and particles, so they use the stalker's position.
		this.method_31472();
	}

	// ====== раскрытие (фаза 0 → 1 → 2) ======

	/** Смотрит ли игрок (почти) на босса — для раскрытия «взглядом». */
	private boolean playerLookingAtMe(class_1657 p) {
		class_243 look = p.method_5828(1.0F).method_1029();
		class_243 to = new class_243(this.method_23317() - p.method_23317(),
				this.method_23320() - p.method_23320(), this.method_23321() - p.method_23321()).method_1029();
		// Both vectors are unit length, so the product is the cosine of the angle between the gaze
		// and the direction to the boss; 0.88 allows roughly 28 degrees off centre.
		return look.method_1026(to) > 0.88;
	}

	/** Маскировка → раскрытие: частицы и рёв. */
	private void beginRip(@Nullable class_1657 trigger) {
		// Repeated triggers during RIP do nothing: ripTicks is not reset and the messages are not
		// sent again.
		if (getPhase() != PHASE_DISGUISE) return;
		setPhase(PHASE_RIP);
		// This is counted down once per server tick in RIP; 55 ticks is 2.75 seconds.
		this.ripTicks = 55;
		this.method_5783(BrireLiaMod.SND_WOLF_H, 1.3F, 0.6F);
		this.method_5783(class_3417.field_15016, 0.8F, 0.4F);
		// The broadcast below uses squared distance, with 1024 being 32 squared.
		if (trigger != null)
			trigger.method_7353(class_2561.method_43470("§8§o* кожа рвётся… *"), true);
		// Сообщение всем игрокам в радиусе 32 блоков.
		for (class_1657 pl : this.method_37908().method_18456())
			if (pl.method_5858(this) < 1024.0)
				pl.method_7353(class_2561.method_43470("§4§l…это не житель"), false);
	}

	/** После раскрытия — в фазу охоты. */
	private void beginHunt() {
		setPhase(PHASE_HUNT);
		this.method_5783(BrireLiaMod.SND_WOLF_A, 1.6F, 0.85F);
		this.method_5783(BrireLiaMod.SND_WOLF_H, 1.0F, 0.7F);
		if (this.method_37908() instanceof class_3218 sw) {
			sw.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
					40, 0.5, 0.8, 0.5, 0.05);
			sw.method_14199(class_2398.field_22248, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
					30, 0.6, 0.7, 0.6, 0.02);
		}
		class_1657 p = this.method_37908().method_18460(this, 48.0);
		// Only the nearest player within 48 blocks is targeted and told of phase 2.
		if (p != null && !p.method_7337()) {
			this.method_5980(p); // ближайший игрок — первая цель
			p.method_7353(class_2561.method_43470("§4§l[Bad Wolf] §cфаза 2 — волк"), false);
		}
	}

	/** Принудительное раскрытие босса. */
	public void forceReveal() {
		// This does nothing for non-bosses or for bosses already hunting; from RIP it skips the
		// remaining countdown.
		if (!isWolfBoss() || isHunting()) return;
		// The trigger is the nearest player within 32 blocks and may be null.
		if (getPhase() == PHASE_DISGUISE) beginRip(this.method_37908().method_18460(this, 32.0));
		else beginHunt();
	}

	/** Переход в кошмарную фазу: базовая скорость ×1.25, базовый урон ×1.35. */
	private void beginNightmare() {
		// This guard keeps the speed and damage multipliers from stacking, so they are applied
		// once, on the HUNT to NIGHTMARE change.
		if (getPhase() != PHASE_HUNT) return;
		setPhase(PHASE_NIGHTMARE);
		class_1324 speed = this.method_5996(class_5134.field_23719);
		class_1324 dmg = this.method_5996(class_5134.field_23721);
		// Example: base speed 0.3 becomes 0.375, and base damage 8 becomes 10.8.
		if (speed != null) speed.method_6192(speed.method_6201() * 1.25);
		if (dmg != null) dmg.method_6192(dmg.method_6201() * 1.35);
		this.method_5783(BrireLiaMod.SND_NM_A, 1.8F, 0.8F);
		this.method_5783(BrireLiaMod.SND_NM_H, 1.2F, 0.7F);
		if (this.method_37908() instanceof class_3218 sw) {
			sw.method_14199(class_2398.field_11237, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
					50, 0.6, 0.9, 0.6, 0.04);
			sw.method_14199(class_2398.field_22246, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
					24, 0.5, 0.7, 0.5, 0.01);
		}
		// 2304 is 48 squared, so this message reaches players within 48 blocks.
		for (class_1657 pl : this.method_37908().method_18456())
			if (pl.method_5858(this) < 2304.0)
				pl.method_7353(class_2561.method_43470("§4§l[Bad Wolf] §cфаза 3 — кошмар"), false);
	}

	// ====== цели и агрессия ======

	/**
	 * Может ли атаковать цель. В PvP-режиме — только арена-мобов; иначе союзник
	 * не трогает игроков и союзников, босс — других боссов и никого до фазы охоты.
	 */
	@Override
	public boolean method_18395(@Nullable class_1309 target) {
		if (target == null || !target.method_5805()) return false;
		// This branch comes before every variant rule, so in PvP mode arena membership alone
		// decides, for allies and bosses alike.
		if (PvpCommand.mobPvp) {
			// В PvP-режиме — любой арена-моб, кроме себя.
			return target != this && PvpCommand.isArenaMob(target);
		}
		if (isStalker()) return false; // не нападает вообще
		// Союзник не атакует игроков.
		if (isAlly() && target instanceof class_1657) return false;
		if (isAlly() && target instanceof BrireLiaEntity o && o.isAlly()) return false;
		if (isWolfBoss() && target instanceof BrireLiaEntity o && o.isWolfBoss()) return false;
		// Bosses in DISGUISE or RIP refuse every target, even one a selector picked.
		if (isWolfBoss() && !isHunting()) return false; // в маске или при раскрытии не атакует
		return super.method_18395(target);
	}

	@Override
	public boolean method_5722(class_1297 other) {
		// Союзник в одной команде с игроками и другими союзниками.
		if (other instanceof class_1657 && isAlly()) return true;
		if (other instanceof BrireLiaEntity o && this.isAlly() && o.isAlly()) return true;
		return super.method_5722(other);
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (isStalker() && !this.method_37908().field_9236) {
			// Урона не получает — пугает атакующего (или ближайшего игрока) и исчезает.
			class_1297 attacker = source.method_5529();
			// A non-player attacker falls back to the nearest player within 24 blocks. If there is
			// none, the trigger is null and only the local effects play.
			scareAndVanish(attacker instanceof class_1657 pl ? pl
					: this.method_37908().method_18460(this, 24.0));
			return false;
		}
		// Смертельный удар или порог 50% HP переводят босса в следующую фазу.
		if (isWolfBoss() && !this.method_37908().field_9236) {
			class_1657 atk = source.method_5529() instanceof class_1657 pl ? pl : this.method_37908().method_18460(this, 24.0);
			// Returning true reports the hit as taken even though no health is lost, and
			// super.method_5643 is skipped.
			if (advanceIfWouldDie(atk, amount)) return true; // урон поглощён переходом фазы
		}
		boolean ok = super.method_5643(source, amount);
		if (ok && !this.method_37908().field_9236 && (isAlly() || isWolfBoss())) {
			updateScarStage();
			// The half-health test is repeated on health after the hit; beginNightmare does
			// nothing outside HUNT, so the two checks cannot both apply it.
			if (isWolfBoss() && getPhase() == PHASE_HUNT && this.method_6032() / this.method_6063() <= 0.5F) {
				beginNightmare(); // кошмар просыпается на половине HP
				// Every entry into nightmare comes with a full heal, the same as the path in
				// advanceIfWouldDie.
				this.method_6033(this.method_6063());
			}
			// The particle count grows with the scar stage: 4, 7 or 10.
			if (this.method_37908() instanceof class_3218 sw) {
				sw.method_14199(class_2398.field_11209, this.method_23317(), this.method_23323(0.5), this.method_23321(),
						4 + scarStage * 3, 0.3, 0.4, 0.3, 0.1);
			}
		}
		return ok;
	}

	/**
	 * Переводит фазу вместо урона. Возвращает true, когда урон поглощён и
	 * применять его не нужно.
	 */
	private boolean advanceIfWouldDie(@Nullable class_1657 attacker, float amount) {
		byte phase = getPhase();
		// This compares the raw incoming amount, before anything super.method_5643 does to it.
		boolean lethal = this.method_6032() - amount <= 0.0F;

		if (phase == PHASE_DISGUISE) {
			// Любой удар по маске — раскрытие с полным HP.
			beginRip(attacker);
			this.method_6033(this.method_6063());
			return true;
		}
		if (phase == PHASE_RIP) {
			// Во время раскрытия HP не ниже 90%; смертельный удар поглощается.
			this.method_6033(Math.max(this.method_6032(), this.method_6063() * 0.9F));
			return lethal;
		}
		// Example: with max 200, health 120 and a hit of 25, the result of 95 is at or below 100,
		// so the hit is absorbed and nightmare starts at 200 HP.
		if (phase == PHASE_HUNT && (lethal || this.method_6032() - amount <= this.method_6063() * 0.5F)) {
			// На 50% HP или при смертельном ударе — кошмарная фаза с полным HP.
			beginNightmare();
			this.method_6033(this.method_6063());
			return true;
		}
		return false;
	}

	private void updateScarStage() {
		float pct = this.method_6032() / this.method_6063();
		// Example: 50 of 100 HP is 0.5, which gives stage 1, and 30 of 100 gives stage 2. The
		// exact boundaries 0.66 and 0.33 fall into the higher stage number.
		int next = pct > 0.66F ? 0 : pct > 0.33F ? 1 : 2;
		if (next != this.scarStage) {
			this.scarStage = next;
			// Particles play for any change that ends at stage 1 or 2; a change back to 0 plays
			// none.
			if (this.scarStage >= 1 && this.method_37908() instanceof class_3218 sw) {
				sw.method_14199(class_2398.field_22248, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
						12 * this.scarStage, 0.5, 0.6, 0.5, 0.02);
			}
		}
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("ScarStage", this.scarStage);
		nbt.method_10567("WolfPhase", getPhase());
		nbt.method_10569("RipTicks", this.ripTicks);
		nbt.method_10569("DisguiseTicks", this.disguiseTicks);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.scarStage = nbt.method_10550("ScarStage");
		// A missing WolfPhase keeps the phase set in the constructor; missing int keys read as 0.
		if (nbt.method_10545("WolfPhase")) setPhase(nbt.method_10571("WolfPhase"));
		this.ripTicks = nbt.method_10550("RipTicks");
		this.disguiseTicks = nbt.method_10550("DisguiseTicks");
	}

	// ====== звук ======
	private int soundClip = 0;
	private int soundWait = 0;
	private byte soundPhase = -1;

	/**
	 * Фоновые реплики: клипы линии по кругу; смена фазы начинает линию заново.
	 * В маске реплик нет — лишь тихий звук раз в 50 тиков.
	 */
	private void tickSoundLine() {
		if (isStalker()) return; // его единственный голос — скример
		byte phase = getPhase();
		if (phase != soundPhase) {
			soundPhase = phase;
			soundClip = 0;
			soundWait = 2; // новая фаза — почти сразу её реплика
		}
		// After a phase change, the wait of 2 drops to 1 here and the first clip plays one tick
		// later.
		if (--soundWait > 0) return;

		class_3414[] line;
		float vol = 1.15F;
		if (isAlly()) line = BrireLiaMod.HASEL_LINE;
		else if (isNightmarePhase()) { line = BrireLiaMod.NM_LINE; vol = 1.4F; }
		else if (isHunting() || isRipping()) line = BrireLiaMod.WOLF_LINE;
		else {
			// В маске реплик нет.
			this.method_5783(class_3417.field_15175, 0.8F, 1.0F);
			// In disguise, the quiet sound repeats every 50 ticks.
			soundWait = 50;
			return;
		}
		// With a null or empty line, soundWait stays at or below zero, so this is rechecked every
		// tick.
		if (line == null || line.length == 0) return;
		// soundClip only grows, and the modulo cycles it through the line; pitch varies from 0.95
		// to 1.05.
		this.method_5783(line[soundClip % line.length], vol, 0.95F + this.field_5974.method_43057() * 0.1F);
		soundClip++;
		// The gap between clips is 36 ticks in nightmare and 48 ticks otherwise.
		soundWait = isNightmarePhase() ? 36 : 48;
	}

	@Nullable @Override protected class_3414 method_5994() { return null; } // фоновые реплики идут через tickSoundLine

	@Nullable
	@Override
	protected class_3414 method_6011(class_1282 source) {
		if (isAlly()) return BrireLiaMod.SND_HASEL_H;
		if (isDisguised()) return class_3417.field_15139;
		if (isNightmarePhase()) return BrireLiaMod.SND_NM_H;
		return BrireLiaMod.SND_WOLF_H;
	}

	@Override
	protected class_3414 method_6002() {
		if (isAlly()) return BrireLiaMod.SND_HASEL_D;
		if (isNightmarePhase()) return BrireLiaMod.SND_NM_D;
		return BrireLiaMod.SND_WOLF_D;
	}

	@Override
	protected void method_5712(class_2338 pos, class_2680 state) {
		if (isAlly()) this.method_5783(BrireLiaMod.SND_HASEL_S, 0.35F, 1.0F);
		else if (isNightmarePhase()) this.method_5783(BrireLiaMod.SND_NM_S, 0.45F, 0.9F);
		else if (isHunting() || isRipping()) this.method_5783(BrireLiaMod.SND_WOLF_S, 0.4F, 1.0F);
		else super.method_5712(pos, state); // в маске — обычные шаги
	}

	@Override
	public int method_5970() { return isNightmarePhase() ? 20 : isHunting() ? 35 : 80; }

	@Override
	public class_2561 method_5477() {
		if (isDisguised()) return class_2561.method_43470("Житель");
		if (isRipping()) return class_2561.method_43470("???");
		if (isNightmarePhase()) return class_2561.method_43470("Кошмарный Волк");
		return super.method_5477();
	}

	// ====== анимации ======

	private PlayState predicate(AnimationState<BrireLiaEntity> state) {
		if (isDisguised() || isRipping()) {
			// В маске и при раскрытии анимаций нет.
			return PlayState.STOP;
		}
		// The nightmare phase uses nightmare_wolf animation names whatever the variant, matching
		// the asset choice in BrireLiaGeoModel.
		String v = isNightmarePhase() ? "nightmare_wolf" : variant;
		String idle = AnimNames.idle(v);
		String walk = AnimNames.walk(v);
		// A variant with no idle animation gets no animation at all, even when moving, and a
		// missing walk animation falls back to idle.
		if (idle == null) return PlayState.STOP; // вариант без анимаций
		if (state.isMoving() && walk != null)
			state.getController().setAnimation(RawAnimation.begin().thenLoop(walk));
		else
			state.getController().setAnimation(RawAnimation.begin().thenLoop(idle));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The 5 is the transition time in ticks between animations.
		controllers.add(new AnimationController<>(this, "controller", 5, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
}
