/*
 * Drives a scripted server tick by tick and checks the mod through world.events, the list of
 * spawns, sounds, hits and drops the world records. Helpers build the scenes: hunt joins Alice and
 * then adds a Kolossos at the origin, tick advances the server, and count and spawns tally
 * matching events. JUnit makes a new instance for each test, so each test gets a fresh server and
 * world, while registries filled when the mod loads are shared by all tests. LoaderSession must
 * already have loaded the mod when the launcher session opened.
 */
package zaltatro;

import static org.junit.jupiter.api.Assertions.*;
import static zaltatro.KolossosUnendingHunt.KolossosUnendingHunt_ENTITY;
import static zaltatro.KolossosUnendingHunt.KolossosUnendingHunt_ENTITY_SPAWN_EGG;
import static zaltatro.entity.KolossosUnendingHuntEntity.KOLOSSOS_CHASE_SOUND;
import static zaltatro.entity.KolossosUnendingHuntEntity.KOLOSSOS_SOUND;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import zaltatro.entity.KolossosUnendingHuntEntity;
import zaltatro.entity.renderer.KolossosUnendingHuntEntityRenderer;

class KolossosUnendingHuntTest {
    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = server.world;
    class_1657 alice;

    // Alice joins x blocks from a Kolossos, so her join adds none.
    KolossosUnendingHuntEntity hunt(double x) {
        alice = server.join("alice", x, 0, 0);
        return kolossos(0);
    }

    KolossosUnendingHuntEntity kolossos(double x) {
        // Sets the position before method_8649, so the world receives the Kolossos already at (x,
        // 0, 0).
        KolossosUnendingHuntEntity kolossos = KolossosUnendingHunt_ENTITY.method_5883(world);
        kolossos.method_5814(x, 0, 0);
        world.method_8649(kolossos);
        return kolossos;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /**
     * Counts events equal to the given one; events are never cleared, so a count covers the whole
     * test so far.
     */
    long count(Object event) { return world.events.stream().filter(event::equals).count(); }

    /**
     * Matches by text, because class_1299 prints as its registry id, so only this type's spawn
     * lines count.
     */
    long spawns() { return world.events.stream().filter(e -> e.toString().startsWith("spawn " + KolossosUnendingHunt_ENTITY)).count(); }

    /**
     * In class_1309 the hit lowers health by amount, floored at 0, and runs method_6078 once
     * health reaches 0.
     */
    static void hit(class_1309 target, class_1657 attacker, float amount) { target.method_5643(attacker.method_48923().method_48812(attacker), amount); }

    /**
     * Horizontal only, so upward velocity from a climb or jump never passes the charge threshold
     * of 3.
     */
    static double speed(class_1297 e) { return Math.hypot(e.method_18798().field_1352, e.method_18798().field_1350); }

    static class_2960 id(String path) { return new class_2960(KolossosUnendingHunt.MOD_ID, path); }

    @Test
    void loadRegistersTypeEggSoundsAndAttributes() {
        assertEquals(Map.of(id("hehehehe_hawhawhawhaw_zktmcumuy6latussvov5udv9bbdym4"), KOLOSSOS_SOUND, id("kolossoschase_adup6nfkb3l7nnj8d90nbzcjh9kcph"), KOLOSSOS_CHASE_SOUND),
                class_7923.field_41172);
        class_1826 egg = (class_1826) KolossosUnendingHunt_ENTITY_SPAWN_EGG;
        // One list comparison covers both registry entries, the spawn group, the size, the egg's
        // type, its two colours and its stack size of 64.
        assertEquals(List.of(KolossosUnendingHunt_ENTITY, egg, class_1311.field_6294, class_4048.method_18385(1.4F, 2.7F), KolossosUnendingHunt_ENTITY, 0x333333, 0xAA0000, 64),
                List.of(class_7923.field_41177.get(id("zaltatro")), class_7923.field_41178.get(id("zaltatro_spawn_egg")), KolossosUnendingHunt_ENTITY.group(),
                        KolossosUnendingHunt_ENTITY.dimensions(), egg.type, egg.primaryColor, egg.secondaryColor, egg.maxCount));
        // Map equality, so an extra or missing attribute fails as well as a changed value.
        assertEquals(Map.of(class_5134.field_23716, 300.0, class_5134.field_23719, 0.35, class_5134.field_23720, 0.35, class_5134.field_23717, 1024.0,
                class_5134.field_23721, 12.0, class_5134.field_23718, 1.0, class_5134.field_23724, 10.0), FabricDefaultAttributeRegistry.DEFAULTS.get(KolossosUnendingHunt_ENTITY).values);
        // class_1309 reads the registered max health, 300, in its constructor instead of the
        // default 20.
        assertEquals(300, kolossos(0).health);
    }

    @Test
    void spawnEggIsInSpawnEggsTab() {
        assertEquals(List.of(KolossosUnendingHunt_ENTITY_SPAWN_EGG), ItemGroupEvents.entries(class_7706.field_40205));
    }

    @Test
    void spawnEggSpawnsKolossos() {
        assertInstanceOf(KolossosUnendingHuntEntity.class, ((class_1826) KolossosUnendingHunt_ENTITY_SPAWN_EGG).use(world, 3, 0, 4));
        assertEquals(1, spawns());
    }

    @Test
    void joinStartsHuntTenBlocksAwayUnlessOneIsInRange() {
        alice = server.join("alice", 3, 2, 4);
        tick(1);
        KolossosUnendingHuntEntity kolossos = (KolossosUnendingHuntEntity) world.entities.get(1);
        // Horizontal distance from Alice's (3, 4) must be 10 within 1e-9; her height of 2 is
        // checked on the next line.
        assertEquals(10, Math.hypot(kolossos.method_23317() - 3, kolossos.method_23321() - 4), 1e-9);
        assertEquals(List.of(2.0, alice, alice.method_5667()), List.of(kolossos.method_23318(), kolossos.method_5968(), kolossos.getTargetPlayerUUID()));
        // Bob's join must not add a second Kolossos.
        server.join("bob", 900, 0, 0);
        tick(1);
        assertEquals(1, spawns());
    }

    @Test
    void onlyTheSmallestIdStays() {
        // Constructed first, so class_1297 gives it the smaller id, yet it reaches the world last;
        // after one tick it alone must remain.
        KolossosUnendingHuntEntity first = KolossosUnendingHunt_ENTITY.method_5883(world);
        kolossos(50);
        world.method_8649(first);
        tick(1);
        assertEquals(List.of(first), world.entities);
    }

    @Test
    void huntsWithItsOwnGoalsTheNearestLivePlayerAndNeverDespawns() {
        // Alice stays 200 blocks away: 200 squared is 40000, past the 16384 at which class_1308
        // discards a mob unless method_17326 or method_5974 prevents it.
        KolossosUnendingHuntEntity kolossos = hunt(200);
        class_1657 bob = server.join("bob", 8, 0, 0);
        // Goal prints its arguments after the first and each entry prints as priority=goal, so
        // this exact text pins the priorities, order and arguments of both selectors.
        assertEquals("[0=class_1347[], 1=class_1366[1.2, false], 3=class_1394[0.8], 4=class_1361[class net.minecraft.class_1657, 32.0], 5=class_1376[]]"
                + "[1=class_1400[class net.minecraft.class_1657, false, false], 2=class_1399[]]", kolossos.field_6201.goals + "" + kolossos.field_6185.goals);
        assertInstanceOf(class_1409.class, kolossos.navigation);
        tick(1);
        assertSame(bob, kolossos.method_5968());
        // Zero health makes method_5805 false, so the target must fall back to Alice though she is
        // farther.
        bob.health = 0;
        tick(1);
        assertSame(alice, kolossos.method_5968());
        tick(1);
        assertTrue(world.entities.contains(kolossos));
    }

    @Test
    void climbsAndJumpsAtMostEveryTwentyTicks() {
        KolossosUnendingHuntEntity kolossos = hunt(4);
        kolossos.field_5976 = true;
        tick(1);
        assertTrue(kolossos.method_6101());
        assertEquals(0.35, kolossos.method_18798().field_1351);
        kolossos.field_5976 = false;
        kolossos.method_5814(0, 0, 0);
        int jumps = 0;
        // Alice is reset each tick; ticks ending with vertical velocity exactly 0.42, the value
        // method_6043 sets, count as jumps, and 40 ticks at one jump per 20 give 2.
        for (int i = 0; i < 40; i++) {
            alice.method_5814(4, 2, 0);
            alice.method_18800(0, 0, 0);
            tick(1);
            if (kolossos.method_18798().field_1351 == 0.42) jumps++;
        }
        assertEquals(2, jumps);
    }

    @Test
    void laughsApartAndReplaysChaseMusicOnlyAfterTwentySixBlocks() {
        KolossosUnendingHuntEntity kolossos = hunt(5);
        tick(4000);
        // 400 ticks apart at least, so no more than 10 in 4000 ticks.
        long laughs = count(new class_1937.Sound(KOLOSSOS_SOUND, class_3419.field_15251, 2.0F));
        assertTrue(laughs > 1 && laughs <= 10, "laughs: " + laughs);
        // Each move lasts one tick; the chase count below covers the whole test, the first 4000
        // ticks included.
        for (double x : new double[] {22, 5, 26, 5}) {
            alice.method_5814(x, 0, 0);
            tick(1);
        }
        assertEquals(2, count(new class_1937.Sound(KOLOSSOS_CHASE_SOUND, class_3419.field_15253, 0.35F)));
        // class_1309 plays method_6011's sound under field_15254 at method_6107's volume, so the
        // last event must be the laugh at volume 2.
        hit(kolossos, alice, 1);
        assertEquals(new class_1937.Sound(KOLOSSOS_SOUND, class_3419.field_15254, 2.0F), world.events.get(world.events.size() - 1));
    }

    @Test
    void chargesFromSixToFifteenBlocksForSeventeenTicksEveryHundredTwentyAndHitsForTwelve() {
        KolossosUnendingHuntEntity kolossos = hunt(6);
        tick(3);
        alice.method_5814(15, 0, 0);
        tick(3);
        assertEquals(0, speed(kolossos));
        alice.method_5814(7.6, 0, 0);
        // Resetting position and velocity before each tick makes speed show only that tick's push:
        // above 3 on ticks 2 to 18, which is 17 ticks, and again on tick 122, 120 ticks after the
        // charge began.
        for (int t = 1; t <= 122; t++) {
            kolossos.method_5814(0, 0, 0);
            kolossos.method_18800(0, 0, 0);
            tick(1);
            assertEquals(t >= 2 && t <= 18 || t == 122, speed(kolossos) > 3, "tick " + t);
        }
        tick(2);
        // Alice has the default 20 health, as no attributes are registered for her type, so a
        // 12-point hit leaves 8.
        assertEquals(8, alice.health);
        tick(1);
        assertTrue(speed(kolossos) < 3.2);
    }

    boolean held() { return alice.method_23318() == 1 && alice.method_18798().field_1351 == 0 && speed(alice) == 0; }

    void tickUntilGrabbed() {
        // Gives up after 300 ticks, so a grab that never happens fails instead of looping forever.
        for (int i = 0; i < 300 && !held(); i++) tick(1);
        assertTrue(held());
    }

    @Test
    void grabHoldsSixtyTicksHitsTwiceWaitsThreeHundredAndEndsWhenVictimDies() {
        KolossosUnendingHuntEntity kolossos = hunt(2);
        tickUntilGrabbed();
        // 1.5 blocks ahead along method_5720, the level facing vector class_1297 computes from
        // yaw.
        class_243 hold = kolossos.method_19538().method_1019(kolossos.method_5720().method_1021(1.5));
        assertEquals(List.of(hold.field_1352, hold.field_1350), List.of(alice.method_23317(), alice.method_23321()));
        int heldTicks = 1;
        // The grab tick counts as 1; Alice must be held 59 ticks in all, and two hits must take
        // her from 20 to 10.
        for (int i = 0; i < 298; i++) {
            tick(1);
            if (held()) heldTicks++;
        }
        assertEquals(List.of(59, 10F), List.of(heldTicks, alice.health));
        alice.health = 5;
        tickUntilGrabbed();
        while (alice.method_5805()) tick(1);
        // Pushing the Kolossos after her death must leave her at the old hold point.
        kolossos.method_18800(5, 0, 0);
        tick(1);
        assertEquals(hold.field_1352, alice.method_23317());
    }

    @Test
    void deathDropsLootAndGivesExperience() {
        hit(hunt(30), alice, 300);
        assertEquals(1, count(new class_1799(class_1802.field_22020, 1)));
        assertTrue(world.events.stream().anyMatch(e -> e instanceof class_1799 s && s.item() == class_1802.field_8725 && s.count() >= 1 && s.count() <= 3));
        // class_1308 adds field_6194 to the killer, so the entity must set it to 50.
        assertEquals(50, alice.experience);
    }

    @Test
    void respawnsADayAfterDeathNearItsPresentPlayerWithNoKolossosInRangeFromServerWorldsOnly() {
        // Only hunter is added to the server world; again and forBob are built but never added,
        // and onClient belongs to a world made with true.
        KolossosUnendingHuntEntity hunter = hunt(0), again = KolossosUnendingHunt_ENTITY.method_5883(world), forBob = KolossosUnendingHunt_ENTITY.method_5883(world),
                onClient = KolossosUnendingHunt_ENTITY.method_5883(new class_1937(true));
        tick(1);
        class_1657 bob = new class_1657(world, "bob");
        for (KolossosUnendingHuntEntity dying : List.of(hunter, again, forBob, onClient)) {
            // Bob is not in the world yet when forBob dies targeting him.
            dying.setTargetPlayerUUID((dying == forBob ? bob : alice).method_5667());
            hit(dying, alice, 300);
        }
        // One tick short of 24000, so only the spawn from hunt(0) is counted.
        tick(23999);
        assertEquals(1, spawns());
        tick(1);
        KolossosUnendingHuntEntity respawned = (KolossosUnendingHuntEntity) world.entities.get(1);
        assertTrue(Math.abs(respawned.method_23317()) <= 16 && Math.abs(respawned.method_23321()) <= 16);
        assertEquals(alice.method_5667(), respawned.getTargetPlayerUUID());
        // Removing it clears Alice's area before Bob arrives; the total must stay 2, so neither
        // Bob's late arrival nor Alice's second death adds a Kolossos.
        respawned.method_31472();
        world.method_8649(bob);
        tick(1);
        assertEquals(2, spawns());
    }

    @Test
    void clientRendersScaledTexturedBipedWithItsAssets() throws Exception {
        KolossosUnendingHuntEntityRenderer renderer = (KolossosUnendingHuntEntityRenderer) EntityRendererRegistry.FACTORIES.get(KolossosUnendingHunt_ENTITY)
                .create(new class_5617.class_5618());
        KolossosUnendingHuntEntity kolossos = kolossos(0);
        class_4587 matrices = new class_4587();
        boolean unnamedLabel = renderer.render(kolossos, matrices);
        kolossos.customName = "Zaltatro";
        // List.of evaluates left to right, so the scale fields are read after the first render and
        // before the second; the label must be off without a custom name and on with one.
        assertEquals(List.of(class_5602.field_27577, 0.6F, 1.6F, 1.6F, 1.6F, false, true, id("textures/entity/zaltatro.png")), List.of(((class_572<?>) renderer.model).root.layer(),
                renderer.shadowRadius, matrices.scaleX, matrices.scaleY, matrices.scaleZ, unnamedLabel, renderer.render(kolossos, matrices), renderer.method_3931(kolossos)));
        // sounds.json is read as text; each sound path must appear in it in quotes and have an
        // .ogg under sounds/.
        String assets = "/assets/" + KolossosUnendingHunt.MOD_ID + "/", sounds = new String(getClass().getResourceAsStream(assets + "sounds.json").readAllBytes());
        for (String path : List.of("textures/entity/zaltatro.png", "models/item/zaltatro_spawn_egg.json", "lang/en_us.json")) assertNotNull(getClass().getResource(assets + path), path);
        for (class_3414 sound : List.of(KOLOSSOS_SOUND, KOLOSSOS_CHASE_SOUND)) {
            assertTrue(sounds.contains("\"" + sound.id().path() + "\"") && getClass().getResource(assets + "sounds/" + sound.id().path() + ".ogg") != null);
        }
    }
}
