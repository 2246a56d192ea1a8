// Stand-in for Minecraft's active target goal.
package net.minecraft;

public class class_1400<T extends class_1309> extends Goal {
    public class_1400(class_1308 mob, Class<T> targetType, boolean checkVisibility, boolean checkCanNavigate) {
        super(mob, targetType, checkVisibility, checkCanNavigate);
    }
}
