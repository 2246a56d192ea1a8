// Stand-in for Minecraft's mob.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final GoalSelector field_6201 = new GoalSelector(), field_6185 = new GoalSelector();
    public final class_1408 navigation;
    protected int field_6194;
    private class_1309 target;

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        navigation = method_5965(world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20);
    }

    protected void method_5959() {}

    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (removed) return;
        // Ambient sound is a flat 1-in-80 roll each tick here, unlike Minecraft's growing per-mob
        // chance.
        if (field_5974.method_43048(80) == 0) playSound(method_5994());
        double nearest = Double.MAX_VALUE;
        for (class_1657 player : method_37908().method_18456()) nearest = Math.min(nearest, method_5858(player));
        // Despawns only past 128 blocks here; Minecraft also despawns randomly past 32.
        if (!method_17326() && method_5974(nearest) && nearest > 128 * 128) method_31472();
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (source.attacker() instanceof class_1657 killer) {
            killer.experience += field_6194;
            method_37908().events.add(killer + " gains " + field_6194 + " experience");
        }
    }

    protected class_3414 method_5994() { return null; }

    public boolean method_17326() { return false; }

    public boolean method_5974(double distanceSquared) { return true; }
}
