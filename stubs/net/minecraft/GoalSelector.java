// Stand-in for Minecraft's goal selector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class GoalSelector {
    /**
     * Stores goals only; nothing here runs them.
     */
    public final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void method_6277(int priority, Goal goal) { goals.add(Map.entry(priority, goal)); }

    public void method_35113(Predicate<Goal> predicate) { goals.removeIf(e -> predicate.test(e.getValue())); }
}
