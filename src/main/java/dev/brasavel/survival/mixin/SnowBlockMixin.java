/*
 * Intercepts class_2488's tick method at its head, so the original body never runs; instead, it
 * calls the world's method_8650 on the position only when HeatScanner finds heat directly
 * adjacent, and otherwise does nothing.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.HeatScanner;

import net.minecraft.class_2338;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_2488.class, remap = false)
public abstract class SnowBlockMixin {
    // Replaces the vanilla tick: snow is only removed when a heat source is directly adjacent.
    @Inject(
        method = "method_9514(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V",
        at = @At("HEAD"),
        remap = false,
        cancellable = true
    )
    private void brasavel$limitSnowMelt(class_2680 state, class_3218 world, class_2338 pos,
                                               class_5819 random, CallbackInfo info) {
        // The state and random arguments are unused, so the outcome depends only on the scan.
        if (HeatScanner.hasDirectlyAdjacentHeat(world, pos)) {
            world.method_8650(pos, false);
        }
        // Cancelling unconditionally skips the original body even when no heat is found.
        info.cancel();
    }
}
