// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3244;

public class MinecraftServer {
    public final class_3218 world = new class_3218();
    private final List<Runnable> tasks = new ArrayList<>();

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        List<Runnable> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        world.tick(() -> true);
    }

    public class_1657 join(String name, double x, double y, double z) {
        class_1657 player = new class_1657(world, name);
        player.method_5814(x, y, z);
        world.method_8649(player);
        // Join listeners get a null packet sender, where Fabric passes a real one.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(new class_3244(player), null, this));
        return player;
    }
}
