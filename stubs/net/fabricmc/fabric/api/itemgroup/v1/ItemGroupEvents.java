// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public class ItemGroupEvents {
    private static final Map<class_5321<?>, Event<Consumer<Entries>>> EVENTS = new HashMap<>();

    public static Event<Consumer<Entries>> modifyEntriesEvent(class_5321<?> tab) { return EVENTS.computeIfAbsent(tab, t -> new Event<>()); }

    // The game builds a tab's entries by running its listeners.
    public static List<class_1792> entries(class_5321<?> tab) {
        List<class_1792> entries = new ArrayList<>();
        modifyEntriesEvent(tab).listeners.forEach(l -> l.accept(entries::add));
        return entries;
    }

    public interface Entries {
        /**
         * Only this add exists here; Fabric's entries also take stacks and insert before or after
         * items.
         */
        void method_45421(class_1792 item);
    }
}
