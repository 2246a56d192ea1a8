// Stand-in for Minecraft's damage sources.
package net.minecraft;

public class DamageSources {
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(attacker); }
}
