// Stand-in for Minecraft's entity model layers.
package net.minecraft;

public class class_5602 {
    public static final String field_27577 = "field_27577";
}
