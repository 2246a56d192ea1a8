// Stand-in for Minecraft's AI goal.
package net.minecraft;

import java.util.List;

public class Goal {
    public final List<Object> args;

    public Goal(Object... args) { this.args = List.of(args); }

    /**
     * Omits the first constructor argument.
     */
    @Override
    public String toString() { return getClass().getSimpleName() + args.subList(1, args.size()); }
}
