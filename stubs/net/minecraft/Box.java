// Stand-in for Minecraft's bounding box.
package net.minecraft;

/**
 * Corners aren't reordered, unlike Minecraft's Box constructor.
 */
public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public Box method_1014(double d) { return new Box(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public boolean intersects(Box b) {
        return minX < b.maxX && maxX > b.minX && minY < b.maxY && maxY > b.minY && minZ < b.maxZ && maxZ > b.minZ;
    }
}
