// Stand-in for Minecraft's living entity.
package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    public float health;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 attributes = FabricDefaultAttributeRegistry.DEFAULTS.get(type);
        health = attributes == null ? 20 : attributes.values.get(class_5134.field_23716).floatValue();
    }

    @Override
    public void method_5773() { method_6007(); }

    public void method_6007() {
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, Math.max(0, method_23318() + v.field_1351), method_23321() + v.field_1350);
        double drag = method_24828() ? 0.546 : 0.91;
        // Climbing only skips gravity here; Minecraft caps climbing speed and lifts on wall
        // contact.
        method_18800(v.field_1352 * drag, method_24828() ? 0 : v.field_1351 * 0.98 - (method_6101() ? 0 : 0.08), v.field_1350 * drag);
    }

    public boolean method_6101() { return false; }

    public void method_6043() { method_18800(method_18798().field_1352, 0.42, method_18798().field_1350); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        // Every hit lands in full here; Minecraft briefly ignores weaker hits after one lands.
        health = Math.max(0, health - amount);
        method_37908().events.add(this + " hit by " + source.attacker() + " for " + amount + ", health " + health);
        playSound(method_6011(source));
        if (health == 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        method_37908().events.add(this + " dies");
        method_16077(source, source.attacker() instanceof class_1657);
        playSound(method_6002());
    }

    protected void method_16077(class_1282 source, boolean causedByPlayer) {}

    protected void playSound(class_3414 sound) {
        if (sound != null) method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15254, method_6107(), 1);
    }

    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    protected float method_6107() { return 1; }
}
