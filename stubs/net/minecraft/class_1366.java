// Stand-in for Minecraft's melee attack goal.
package net.minecraft;

public class class_1366 extends Goal {
    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) { super(mob, speed, pauseWhenMobIdle); }
}
