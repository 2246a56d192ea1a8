/*
 * Sets up the server side of the mod. It registers one entity type, a spawn item for it, and the
 * type's default attributes, and lists the item in a creative tab. On each player join it queues a
 * task that spawns one entity 10 blocks from the player, but only if none is found in a box
 * widened by 10000 around the player. The two static fields stay null until onInitialize runs, so
 * anything that reads them earlier sees null.
 */
package zaltatro;

import java.util.function.Function;

import zaltatro.entity.KolossosUnendingHuntEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KolossosUnendingHunt implements ModInitializer {
    public static final String MOD_ID = "kolossos-unending-hunt-zusax2dj";
    /**
     * Assigned once in onInitialize and read by the spawn item factory, the client renderer
     * registration and both spawn paths.
     */
    public static class_1299<KolossosUnendingHuntEntity> KolossosUnendingHunt_ENTITY;
    public static class_1792 KolossosUnendingHunt_ENTITY_SPAWN_EGG;
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        class_2960 entityID = new class_2960(MOD_ID, "zaltatro");
        // The type is registered first because the spawn item factory and the attribute
        // registration below both read this field.
        KolossosUnendingHunt_ENTITY = class_2378.method_10230(class_7923.field_41177, entityID,
                FabricEntityTypeBuilder.create(class_1311.field_6294, KolossosUnendingHuntEntity::new)
                        .dimensions(class_4048.method_18385(1.4f, 2.7f))
                        .build());

        // Регистрация предмета спавна
        class_2960 spawnEggId = new class_2960(MOD_ID, "zaltatro_spawn_egg");
        class_5321<class_1792> spawnEggKey = class_5321.method_29179(class_7924.field_41197, spawnEggId);
        // register applies the factory right away, so the lambda reads the entity type already
        // stored in the static field.
        KolossosUnendingHunt_ENTITY_SPAWN_EGG = register(
                spawnEggKey,
                settings -> new class_1826(KolossosUnendingHunt_ENTITY, 0x333333, 0xAA0000, settings),
                new class_1792.class_1793().method_7889(64)
        );

        // Регистрация атрибутов
        FabricDefaultAttributeRegistry.register(KolossosUnendingHunt_ENTITY, KolossosUnendingHuntEntity.createKolossosUnendingHuntAttributes());

        // Добавление спавн яйца в креативную вкладку спавн яйца
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
                .register(entries -> {
                    entries.method_45421(KolossosUnendingHunt_ENTITY_SPAWN_EGG);
                });

        // Регистрация обработчика подключения игроков
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // server.execute queues the lookup and spawn as a task on the server's executor
            // instead of doing them inside the join callback.
            server.execute(() -> {
                class_1657 player = handler.field_14140;
                class_3218 world = (class_3218) player.method_37908();

                // Проверяем, есть ли уже Kolossos рядом с игроком
                if (world.method_8390(
                        KolossosUnendingHuntEntity.class,
                        player.method_5829().method_1014(10000.0), // Широкий радиус проверки
                        e -> true
                ).isEmpty()) {
                    // Спавним Kolossos в 10 блоках от игрока в случайном направлении
                    double angle = world.field_9229.method_43058() * Math.PI * 2;
                    // Example: an angle of π/2 gives cos 0 and sin 1, so the spawn point is 10
                    // blocks along +Z, at the player's own Y.
                    double spawnX = player.method_23317() + Math.cos(angle) * 10.0;
                    double spawnY = player.method_23318();
                    double spawnZ = player.method_23321() + Math.sin(angle) * 10.0;

                    // The factory call may return null, so positioning and spawning happen only on
                    // a real instance.
                    KolossosUnendingHuntEntity kolossos = KolossosUnendingHunt.KolossosUnendingHunt_ENTITY.method_5883(world);
                    if (kolossos != null) {
                        kolossos.method_5808(spawnX, spawnY, spawnZ,
                                world.field_9229.method_43057() * 360.0F, 0.0F);

                        // Немедленно направляем Kolossos на игрока
                        kolossos.method_5980(player);
                        // The stored UUID lets the death handler schedule a respawn for this
                        // player even before the first tick updates it.
                        kolossos.setTargetPlayerUUID(player.method_5667());

                        // The entity joins the world only after its position, rotation, target and
                        // UUID are set.
                        world.method_8649(kolossos);
                    }
                }
            });
        });
    }

    /**
     * Builds the item from settings with the factory and registers it under key. It returns the
     * registered item typed as T, so callers keep the concrete type.
     */
    private static <T extends class_1792> T register(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        T item = factory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
