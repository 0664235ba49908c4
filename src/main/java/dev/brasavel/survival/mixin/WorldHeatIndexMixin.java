/*
 * Hooks the return of class_1937's method_30092 so that HeatScanner learns of each successful
 * block state change on a class_3218 world.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.HeatScanner;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public abstract class WorldHeatIndexMixin {
    @Inject(method = "method_30092(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;II)Z", at = @At("RETURN"))
    private void brasavel$indexHeatSourceChange(class_2338 pos, class_2680 state, int flags, int depth,
                                                       CallbackInfoReturnable<Boolean> returnable) {
        // Only a true result is forwarded, so failed changes never reach HeatScanner, and worlds
        // that are not class_3218 are skipped; flags and depth are ignored.
        if (returnable.getReturnValueZ() && (Object) this instanceof class_3218 world) {
            HeatScanner.onBlockStateChanged(world, pos, state);
        }
    }
}
