/*
 * Client-only renderer for KolossosUnendingHuntEntity. It builds a class_572 model from a part
 * that the render context supplies, always binds the same texture, and enlarges the entity
 * uniformly before drawing. Both boolean hooks hand their decision to the superclass's
 * method_4071.
 */
package zaltatro.entity.renderer;

import zaltatro.KolossosUnendingHunt;
import zaltatro.entity.KolossosUnendingHuntEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class KolossosUnendingHuntEntityRenderer extends class_927<KolossosUnendingHuntEntity, class_572<KolossosUnendingHuntEntity>> {
    /**
     * One texture for every instance, because method_3931 ignores the entity it is given.
     */
    private static final class_2960 TEXTURE = new class_2960(KolossosUnendingHunt.MOD_ID, "textures/entity/zaltatro.png");
    /**
     * Used on all three axes, so the model keeps its proportions and is drawn 60 percent larger.
     */
    private static final float SCALE_FACTOR = 1.6F;

    public KolossosUnendingHuntEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<KolossosUnendingHuntEntity>(ctx.method_32167(class_5602.field_27577)), 0.6F);
    }

    @Override
    public class_2960 method_3931(KolossosUnendingHuntEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(KolossosUnendingHuntEntity entity, class_4587 matrices, float amount) {
        // Scales the matrix stack in place, so the transforms that follow in this draw inherit the
        // 1.6 factor.
        matrices.method_22905(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);
    }

    @Override
    protected boolean method_4055(KolossosUnendingHuntEntity livingEntity) {
        // Both overrides defer to method_4071.
        return super.method_4071(livingEntity);
    }

    @Override
    protected boolean method_3921(KolossosUnendingHuntEntity entity) {
        return super.method_4071(entity);
    }
}
