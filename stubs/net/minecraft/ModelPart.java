// Stand-in for Minecraft's model part.
package net.minecraft;

public record ModelPart(String layer) {}
