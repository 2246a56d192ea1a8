// Stand-in for Minecraft's iron golem.
package net.minecraft;

public class class_1439 extends class_1308 {
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5959() {
        // Fewer goals than the game's golem registers.
        field_6201.method_6277(8, new class_1376(this));
        field_6185.method_6277(3, new class_1399(this));
    }
}
