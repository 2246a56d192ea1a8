// Stand-in for Minecraft's swim goal.
package net.minecraft;

public class class_1347 extends Goal {
    public class_1347(class_1308 mob) { super(mob); }
}
