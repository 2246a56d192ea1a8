// Stand-in for Minecraft's mob renderer.
package net.minecraft;

public abstract class class_927<T extends class_1308, M> {
    public final M model;
    public final float shadowRadius;

    public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    // Scales the matrices and tells whether the name label shows.
    public boolean render(T entity, class_4587 matrices) {
        method_4042(entity, matrices, 1);
        return method_3921(entity);
    }

    public abstract class_2960 method_3931(T entity);

    protected void method_4042(T entity, class_4587 matrices, float amount) {}

    protected boolean method_4055(T entity) { return method_3921(entity); }

    /**
     * Any custom name shows the label; the game also checks visibility and targeting.
     */
    protected boolean method_3921(T entity) { return entity.customName != null; }

    protected boolean method_4071(T entity) { return entity.customName != null; }
}
