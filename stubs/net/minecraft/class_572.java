// Stand-in for Minecraft's biped model.
package net.minecraft;

public class class_572<T extends class_1309> {
    public final ModelPart root;

    public class_572(ModelPart root) { this.root = root; }
}
