/*
 * Replaces the ice block's method_9514 tick so that ice only goes through method_10275 when
 * HeatScanner finds an active heat source on one of its six faces.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.HeatScanner;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2386;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_2386.class, remap = false)
public abstract class IceBlockMixin {
    @Shadow
    protected abstract void method_10275(class_2680 state, class_1937 world, class_2338 pos);

    @Inject(method = "method_9514(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void brasavel$limitIceMelt(
            class_2680 state,
            class_3218 world,
            class_2338 pos,
            class_5819 random,
            CallbackInfo callback
    ) {
        // Ice remains stable unless an actual heat source is directly touching it.
        if (HeatScanner.hasDirectlyAdjacentHeat(world, pos)) {
            method_10275(state, world, pos);
        }
        // The tick is cancelled on both paths, so the original body never runs and nothing else it
        // checks affects ice. Diagonal or distant heat, or an unlit furnace beside the ice, does
        // nothing.
        callback.cancel();
    }
}
