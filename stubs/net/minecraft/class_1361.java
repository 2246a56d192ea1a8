// Stand-in for Minecraft's look-at-entity goal.
package net.minecraft;

public class class_1361 extends Goal {
    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) { super(mob, targetType, range); }
}
