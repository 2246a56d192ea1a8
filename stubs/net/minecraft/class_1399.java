// Stand-in for Minecraft's revenge goal.
package net.minecraft;

public class class_1399 extends Goal {
    public class_1399(class_1308 mob) { super(mob); }
}
