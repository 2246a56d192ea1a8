// Stand-in for Minecraft's wander-far goal.
package net.minecraft;

public class class_1394 extends Goal {
    public class_1394(class_1308 mob, double speed) { super(mob, speed); }
}
