// Stand-in for Minecraft's look around goal.
package net.minecraft;

public class class_1376 extends Goal {
    public class_1376(class_1308 mob) { super(mob); }
}
