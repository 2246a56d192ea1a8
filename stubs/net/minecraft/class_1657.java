// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * Player size is fixed at 0.6 by 1.8, as in Minecraft.
     */
    private static final class_1299<class_1657> TYPE = new class_1299<>(null, null, class_4048.method_18385(0.6F, 1.8F));
    public final String name;
    public int experience;

    public class_1657(class_1937 world, String name) {
        super(TYPE, world);
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
