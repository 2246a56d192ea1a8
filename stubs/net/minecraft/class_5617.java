// Stand-in for Minecraft's entity renderer factory and its context.
package net.minecraft;

public interface class_5617<T extends class_1308> {
    class_927<T, ?> create(class_5618 ctx);

    class class_5618 {
        public ModelPart method_32167(String layer) { return new ModelPart(layer); }
    }
}
