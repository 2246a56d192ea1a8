/*
 * Client entry point that binds the renderer to the entity type kept in the main initializer's
 * static field, which is null until that initializer runs.
 */
package zaltatro;

import zaltatro.entity.renderer.KolossosUnendingHuntEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class KolossosUnendingHuntClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(KolossosUnendingHunt.KolossosUnendingHunt_ENTITY, KolossosUnendingHuntEntityRenderer::new);
    }
}
