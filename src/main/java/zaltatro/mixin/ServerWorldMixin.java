/*
 * Appends work to the end of each class_3218 tick, so that KolossosRespawnTracker processes
 * respawns once per tick of every such world.
 */
package zaltatro.mixin;

import java.util.function.BooleanSupplier;

import zaltatro.entity.KolossosUnendingHuntEntity;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void kolossos_unending_hunt$tickRespawns(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        // The cast through Object lets the mixin class hand itself over as the world it is applied
        // to.
        KolossosUnendingHuntEntity.KolossosRespawnTracker.tickRespawns((class_3218)(Object)this);
    }
}
