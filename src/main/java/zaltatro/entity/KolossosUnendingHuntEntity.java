/*
 * Defines the hunting mob and a static respawn queue. On each server tick the mob first removes
 * itself unless it has the lowest entity id among its kind in a box widened by 10000 around it. It
 * then counts down its cooldowns and, if it has no live target, takes the nearest living player.
 * After that it runs a chase sound, a dash, a hold attack, wall climbing and jumps. On death it
 * pushes a compound record holding the target UUID and a time 24000 ticks ahead into the tracker's
 * list, and tickRespawns later reads that list to spawn a replacement near the player if none is
 * found.
 */
package zaltatro.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import zaltatro.KolossosUnendingHunt;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class KolossosUnendingHuntEntity extends class_1439 {

    /**
     * Registered during class initialization, with the same id used for the registry key and the
     * sound. The mob plays it at random and returns it from its three sound overrides.
     */
    public static final class_3414 KOLOSSOS_SOUND = class_2378.method_10230(
            class_7923.field_41172,
            new class_2960(KolossosUnendingHunt.MOD_ID, "hehehehe_hawhawhawhaw_zktmcumuy6latussvov5udv9bbdym4"),
            class_3414.method_47908(new class_2960(KolossosUnendingHunt.MOD_ID, "hehehehe_hawhawhawhaw_zktmcumuy6latussvov5udv9bbdym4"))
    );

    /**
     * Played once per approach by the chase logic in the tick method.
     */
    public static final class_3414 KOLOSSOS_CHASE_SOUND = class_2378.method_10230(
            class_7923.field_41172,
            new class_2960(KolossosUnendingHunt.MOD_ID, "kolossoschase_adup6nfkb3l7nnj8d90nbzcjh9kcph"),
            class_3414.method_47908(new class_2960(KolossosUnendingHunt.MOD_ID, "kolossoschase_adup6nfkb3l7nnj8d90nbzcjh9kcph"))
    );

    /**
     * All cooldowns and timers count ticks. Each cooldown falls by one per server tick, and its
     * move can start only at zero.
     */
    private int chargeCooldown = 0;
    private boolean isCharging = false;
    private int chargeTimer = 0;
    private int grabCooldown = 0;
    private boolean isGrabbing = false;
    private int grabTimer = 0;
    /**
     * Non-null only while a hold runs; it is cleared when the hold timer ends or the held entity
     * dies.
     */
    private class_1309 grabbedEntity = null;
    private int soundCooldown = 0;
    private int jumpCooldown = 0;
    /**
     * Set once the chase sound plays, so it is not replayed every tick while within 20 blocks. It
     * is cleared at 26 blocks or more, or when there is no player target.
     */
    private boolean chaseMusicPlayed = false;

    // Поле для респавна
    private UUID targetPlayerUUID = null;

    public KolossosUnendingHuntEntity(class_1299<? extends KolossosUnendingHuntEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 50;
    }

    public static class_5132.class_5133 createKolossosUnendingHuntAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 300.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23720, 0.35)
                .method_26868(class_5134.field_23717, 1024)
                .method_26868(class_5134.field_23721, 12.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23724, 10.0);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Both selectors are emptied first, so only the goals added below remain, whatever the
        // superclass registered.
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.8D));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 32.0F));
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, false, false));
        this.field_6185.method_6277(2, new class_1399(this));
    }

    // Лазает по стенам при горизонтальном столкновении
    @Override
    public boolean method_6101() {
        return this.field_5976;
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // All hunt logic is server-side; on the client only the superclass tick runs.
        if (this.method_37908().field_9236) return;

        // Если в мире несколько Kolossos, оставляем только одного (с самым маленьким id),
        // остальных удаляем.
        List<KolossosUnendingHuntEntity> all = this.method_37908().method_8390(
            KolossosUnendingHuntEntity.class,
            this.method_5829().method_1014(10000.0),
            e -> true
        );
        // Example: ids 7, 12 and 30 give minId 7, so the entities with 12 and 30 each remove
        // themselves on their own tick and 7 carries on. The box is centered on this entity, so
        // copies beyond its reach are not counted.
        if (all.size() > 1) {
            int minId = Integer.MAX_VALUE;
            for (KolossosUnendingHuntEntity e : all) {
                if (e.method_5628() < minId) {
                    minId = e.method_5628();
                }
            }
            // Если это не самый маленький id — удаляем себя и выходим
            if (this.method_5628() != minId) {
                // Returning right after removal keeps a discarded copy from running its attacks on
                // this tick.
                this.method_31472();
                return;
            }
        }
        // Each cooldown floors at zero, so the <= 0 checks below stay true once it has expired.
        if (chargeCooldown > 0) chargeCooldown--;
        if (grabCooldown > 0) grabCooldown--;
        if (soundCooldown > 0) soundCooldown--;
        if (jumpCooldown > 0) jumpCooldown--;

        // This gives about one chance in 200 per tick once the 400-tick cooldown is over, with a
        // pitch from 0.8 to 1.2.
        if (soundCooldown <= 0 && this.field_5974.method_43048(200) == 0) {
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                KOLOSSOS_SOUND, class_3419.field_15251, 2.0f, 0.8f + this.field_5974.method_43057() * 0.4f);
            soundCooldown = 400;
        }

        class_1309 target = this.method_5968();
        // A missing or dead target is replaced by the living player with the smallest squared
        // distance across the whole world. If no such player exists, the chase flag is cleared.
        if (target == null || !target.method_5805()) {
            class_1657 nearest = null;
            double best = Double.MAX_VALUE;
            for (class_1657 p : this.method_37908().method_18456()) {
                if (p.method_5805()) {
                    double d = this.method_5858(p);
                    if (d < best) {
                        best = d;
                        nearest = p;
                    }
                }
            }
            if (nearest != null) { this.method_5980(nearest); target = nearest; }
            else { chaseMusicPlayed = false; }
        }

        // Сохраняем UUID цели для респавна
        if (target instanceof class_1657 player) {
            // Updated on every tick the target is a player, so the respawn record names whoever
            // was chased last.
            targetPlayerUUID = player.method_5667();
        }

        // Музыка погони при приближении к игроку
        if (target instanceof class_1657 player) {
            double distSq = this.method_5858(player);
            // Squared distances avoid square roots: 400 starts the sound and 676 re-arms it.
            // Between 20 and 26 blocks the flag is kept, so moving back and forth near 20 blocks
            // does not replay it.
            double playDistSq = 20.0 * 20.0;   // запуск музыки
            double resetDistSq = 26.0 * 26.0;  // вне зоны — разрешаем повторное воспроизведение

            if (distSq < playDistSq && !chaseMusicPlayed) {
                this.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        KOLOSSOS_CHASE_SOUND, class_3419.field_15253, 0.35f, 1.0f);
                chaseMusicPlayed = true;
            } else if (distSq >= resetDistSq) {
                chaseMusicPlayed = false;
            }
        } else {
            chaseMusicPlayed = false;
        }

        // Dash then hold both run each tick and keep their own state, so both can act in the same
        // tick.
        handleChargeAttack(target);
        handleGrabAbility(target);

        // Pressed against a wall, with the target no more than one block lower, the mob sets
        // vertical speed to 0.35 and keeps its horizontal speed, which makes it climb.
        if (this.field_5976 && target != null) {
            double dy = target.method_23318() - this.method_23318();
            if (dy > -1.0) {
                class_243 v = this.method_18798();
                this.method_18800(v.field_1352, 0.35, v.field_1350);
                this.field_6007 = true;
            }
        }

        if (target != null) {
            double dy = target.method_23318() - this.method_23318();
            // Jumps when the target is more than 1.5 blocks higher and the ground check passes, at
            // most once per 20 ticks.
            if (dy > 1.5 && this.method_24828() && jumpCooldown <= 0) {
                this.method_6043();
                jumpCooldown = 20;
            }
        }
    }

    /**
     * The dash starts with no cooldown and the target between 6 and 15 blocks away, which is 36 to
     * 225 squared. It then lasts up to 18 ticks, and its 120-tick cooldown starts when the dash
     * begins.
     */
    private void handleChargeAttack(class_1309 target) {
        if (isCharging) {
            chargeTimer--;
            // When the timer expires the dash ends without a hit; a dead target just lets the
            // timer run down.
            if (chargeTimer <= 0) { isCharging = false; return; }
            if (target != null && target.method_5805()) {
                // The direction is a unit vector that includes the vertical part, but only its X
                // and Z are scaled by 3.2 and vertical speed is kept. Example: a target straight
                // east gives an X speed of 3.2.
                class_243 direction = target.method_19538().method_1020(this.method_19538()).method_1029();
                method_18800(direction.field_1352 * 3.2, this.method_18798().field_1351, direction.field_1350 * 3.2);
                field_6007 = true;
                // Within 2 blocks (4 squared) the target takes 12 damage and the dash stops at
                // once.
                if (method_5858(target) < 4.0) {
                    target.method_5643(this.method_48923().method_48812(this), 12.0f);
                    isCharging = false;
                }
            }
        } else if (target != null && target.method_5805() && chargeCooldown <= 0) {
            double distSq = method_5858(target);
            if (distSq > 36 && distSq < 225) {
                isCharging = true;
                chargeTimer = 18;
                chargeCooldown = 120;
            }
        }
    }

    /**
     * The hold stores the target separately from the current target, so it keeps running even if
     * the mob retargets.
     */
    private void handleGrabAbility(class_1309 target) {
        if (isGrabbing && grabbedEntity != null) {
            grabTimer--;
            // With a timer of 60, damage lands at 40 and 20, but at 0 the hold ends before the
            // damage check, so one hold deals 5 damage twice.
            if (grabTimer <= 0 || !grabbedEntity.method_5805()) {
                isGrabbing = false;
                grabbedEntity = null;
                return;
            }
            // The held entity is placed 1.5 blocks along this mob's look direction and 1 block
            // higher, with its velocity zeroed each tick so it cannot move away.
            class_243 holdPos = this.method_19538().method_1019(this.method_5720().method_1021(1.5));
            grabbedEntity.method_5814(holdPos.field_1352, holdPos.field_1351 + 1.0, holdPos.field_1350);
            grabbedEntity.method_18800(0.0, 0.0, 0.0);
            grabbedEntity.field_6007 = true;
            if (grabTimer % 20 == 0) {
                grabbedEntity.method_5643(this.method_48923().method_48812(this), 5.0f);
            }
        } else if (target != null && target.method_5805() && grabCooldown <= 0) {
            double distSq = method_5858(target);
            // A hold starts only within 3 blocks (9 squared) and passes a roll of under 15 out of
            // 100 on each eligible tick. It then sets a 60-tick hold and a 300-tick cooldown.
            if (distSq < 9 && this.field_5974.method_43048(100) < 15) {
                isGrabbing = true;
                grabTimer = 60;
                grabCooldown = 300;
                grabbedEntity = target;
            }
        }
    }

    @Override
    public boolean method_17326() { return true; }

    @Override
    public boolean method_5974(double distanceSquared) { return false; }

    /**
     * Whatever the damage source, it drops one stack of a single item and one stack of 1 to 3
     * items, since the bounded roll gives 0 to 2 and then adds 1.
     */
    @Override
    protected void method_16077(class_1282 source, boolean causedByPlayer) {
        this.method_5775(new class_1799(class_1802.field_22020, 1));
        this.method_5775(new class_1799(class_1802.field_8725, field_5974.method_43048(3) + 1));
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // The respawn is recorded only on the server and only when a target player was ever set.
        super.method_6078(damageSource);

        // Планируем респавн на следующий день если есть целевой игрок
        if (!method_37908().field_9236 && targetPlayerUUID != null) {
            class_2487 respawnData = new class_2487();
            respawnData.method_25927("TargetPlayer", targetPlayerUUID);
            // Example: a world time of 5000 stores a RespawnTime of 29000.
            respawnData.method_10544("RespawnTime", method_37908().method_8510() + 24000L); // 1 день в тиках
            respawnData.method_10549("DeathX", method_23317());
            respawnData.method_10549("DeathY", method_23318());
            respawnData.method_10549("DeathZ", method_23321());

            // Сохраняем данные для респавна
            KolossosRespawnTracker.scheduleRespawn(respawnData);
        }
    }

    @Override protected class_3414 method_5994() { return KOLOSSOS_SOUND; }
    @Override protected class_3414 method_6011(class_1282 source) { return KOLOSSOS_SOUND; }
    @Override protected class_3414 method_6002() { return KOLOSSOS_SOUND; }
    @Override protected float method_6107() { return 2.0f; }

    public UUID getTargetPlayerUUID() { return targetPlayerUUID; }
    /**
     * Both spawn paths call this so a new mob starts with the player it should hunt before its
     * first tick.
     */
    public void setTargetPlayerUUID(UUID uuid) { this.targetPlayerUUID = uuid; }

    // Внутренний класс для отслеживания респавнов
    public static class KolossosRespawnTracker {
        /**
         * A single static list shared by every world passed to tickRespawns and held only in
         * memory. Entries are added on death and leave only once their time has passed.
         */
        private static final List<class_2487> pendingRespawns = new ArrayList<>();

        public static void scheduleRespawn(class_2487 data) {
            pendingRespawns.add(data);
        }

        /**
         * Each call walks the queue once and leaves entries that are not yet due. A due entry is
         * removed whether or not it produced a spawn, so a player who is offline or dead at that
         * moment gets no respawn.
         */
        public static void tickRespawns(class_3218 world) {
            long currentTime = world.method_8510();
            Iterator<class_2487> iterator = pendingRespawns.iterator();

            while (iterator.hasNext()) {
                class_2487 data = iterator.next();
                if (currentTime >= data.method_10537("RespawnTime")) {
                    UUID targetUUID = data.method_25926("TargetPlayer");
                    class_1657 player = world.method_18470(targetUUID);

                    if (player != null && player.method_5805()) {
                        // Проверяем, есть ли уже Kolossos
                        List<KolossosUnendingHuntEntity> existing = world.method_8390(
                            KolossosUnendingHuntEntity.class,
                            player.method_5829().method_1014(10000.0),
                            e -> true
                        );

                        if (existing.isEmpty()) {
                            // Спавним нового Kolossos в случайном месте возле игрока
                            double spawnX = player.method_23317() + (world.field_9229.method_43058() - 0.5) * 32.0;
                            double spawnY = player.method_23318();
                            double spawnZ = player.method_23321() + (world.field_9229.method_43058() - 0.5) * 32.0;

                            KolossosUnendingHuntEntity kolossos = KolossosUnendingHunt.KolossosUnendingHunt_ENTITY.method_5883(world);
                            if (kolossos != null) {
                                kolossos.method_5814(spawnX, spawnY, spawnZ);
                                kolossos.setTargetPlayerUUID(targetUUID);
                                world.method_8649(kolossos);
                            }
                        }
                    }
                    // Removing through the iterator keeps the loop valid while it changes the
                    // list.
                    iterator.remove();
                }
            }
        }
    }
}
