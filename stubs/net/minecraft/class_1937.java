// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final Random field_9229 = new Random();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();
    protected long time;

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public long method_8510() { return time; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, Box box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.removed && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<class_1657> method_18456() { return method_8390(class_1657.class, new Box(-1e9, -1e9, -1e9, 1e9, 1e9, 1e9), p -> true); }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /**
     * Always accepts, where the game can refuse a spawn.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        events.add(String.format("spawn %s at (%.1f, %.1f, %.1f)", entity, entity.method_23317(), entity.method_23318(), entity.method_23321()));
        return true;
    }

    /**
     * Logs only sound, category and volume; position, pitch and the excluded player are ignored.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add(new Sound(sound, category, volume));
    }

    public record Sound(class_3414 sound, class_3419 category, float volume) {}
}
