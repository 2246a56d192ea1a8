// Stand-in for Minecraft's sound categories: hostile, music, neutral.
package net.minecraft;

public enum class_3419 { field_15251, field_15253, field_15254 }
