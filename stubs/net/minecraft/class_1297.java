// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    public final class_1299<?> type;
    private final class_1937 world;
    protected final Random field_5974 = new Random();
    private double x, y, z;
    private float yaw;
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean field_5976, field_6007, removed;
    public String customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * Empty here; Minecraft's entity tick runs its base tick.
     */
    public void method_5773() {}

    public class_1937 method_37908() { return world; }

    public int method_5628() { return id; }

    public UUID method_5667() { return uuid; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
    }

    // Level, as the pitch is always 0 here.
    public class_243 method_5720() { return new class_243(-Math.sin(Math.toRadians(yaw)), 0, Math.cos(Math.toRadians(yaw))); }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Box method_5829() {
        double w = type.dimensions().width() / 2;
        return new Box(x - w, y, z - w, x + w, y + type.dimensions().height(), z + w);
    }

    /**
     * On ground means y is exactly 0 here, not Minecraft's collision flag.
     */
    public boolean method_24828() { return y == 0; }

    public boolean method_5805() { return !removed; }

    public void method_31472() {
        removed = true;
        world.events.add("discard " + this);
    }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /**
     * Records the stack as an event rather than spawning an item entity.
     */
    public void method_5775(class_1799 stack) { world.events.add(stack); }

    public DamageSources method_48923() { return new DamageSources(); }

    @Override
    public String toString() { return type + "#" + id; }
}
