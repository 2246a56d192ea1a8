// Stand-in for Minecraft's entity type.
package net.minecraft;

public record class_1299<T extends class_1297>(Factory<T> factory, class_1311 group, class_4048 dimensions) {
    /**
     * Always creates; Minecraft's create can return null.
     */
    public T method_5883(class_1937 world) { return factory.create(this, world); }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
