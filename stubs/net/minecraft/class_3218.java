// Stand-in for Minecraft's server world.
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public void tick(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 e : List.copyOf(entities)) if (!e.removed) e.method_5773();
        // Drops dead entities at once, unlike the game.
        entities.removeIf(e -> !e.method_5805());
    }
}
