// Stand-in for Minecraft's client start.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.server.MinecraftServer;

public class Main {
    // In order: NAME@X,Y,Z joins a player, a number runs that many ticks, hit:NAME:AMOUNT has that player hit each mob.
    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        // Runs a headless server scripted by the arguments instead of parsing launch options and
        // opening the game client as Minecraft's Main does.
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.world;
        int printed = 0;
        for (String arg : args) {
            String[] p = arg.split("[@:,]");
            int ticks = arg.matches("\\d+") ? Integer.parseInt(arg) : 0;
            if (p[0].equals("hit")) {
                class_1657 player = world.method_18456().stream().filter(e -> e.name.equals(p[1])).findFirst().get();
                for (class_1297 e : world.entities) if (e instanceof class_1308 mob) mob.method_5643(player.method_48923().method_48812(player), Float.parseFloat(p[2]));
            } else if (ticks == 0) {
                server.join(p[0], Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
            }
            do {
                if (ticks > 0) server.tick();
                while (printed < world.events.size()) System.out.println("tick " + world.method_8510() + ": " + world.events.get(printed++));
            } while (--ticks > 0);
        }
        for (class_1297 e : world.entities) {
            System.out.printf("%s at (%.1f, %.1f, %.1f), health %.1f, target %s%n", e, e.method_23317(), e.method_23318(), e.method_23321(),
                    ((class_1309) e).health, e instanceof class_1308 mob ? mob.method_5968() : null);
        }
        System.out.println("Spawn Eggs tab: " + ItemGroupEvents.entries(class_7706.field_40205));
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> {
            class_927 renderer = factory.create(new class_5617.class_5618());
            class_1308 entity = (class_1308) type.method_5883(world);
            class_4587 matrices = new class_4587();
            boolean label = renderer.render(entity, matrices);
            System.out.printf("renderer of %s: texture %s, scale %.1f x %.1f x %.1f, shadow %.1f, name label %s%n", type,
                    renderer.method_3931(entity), matrices.scaleX, matrices.scaleY, matrices.scaleZ, renderer.shadowRadius, label);
        });
    }
}
