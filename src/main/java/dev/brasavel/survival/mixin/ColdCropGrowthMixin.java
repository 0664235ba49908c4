/*
 * Lets ColdCropGrowth veto the method_9514 tick of twelve block classes. When shouldSkipGrowth
 * returns true, the tick is cancelled at its start, so no growth step of that tick happens.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.ColdCropGrowth;

import net.minecraft.class_2211;
import net.minecraft.class_2266;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2420;
import net.minecraft.class_2421;
import net.minecraft.class_2473;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_4865;
import net.minecraft.class_5819;
import net.minecraft.class_8237;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({
        class_2302.class, class_8237.class, class_2513.class, class_3830.class,
        class_2282.class, class_2421.class, class_2523.class, class_2266.class,
        class_2211.class, class_2473.class, class_2420.class, class_4865.class
})
public abstract class ColdCropGrowthMixin {
    @Inject(method = "method_9514(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V",
            at = @At("HEAD"),
            cancellable = true)
    private void brasavel$slowColdGrowth(
            class_2680 state,
            class_3218 world,
            class_2338 pos,
            class_5819 random,
            CallbackInfo callback
    ) {
        // World, position and random source are passed through unchanged, so the decision draws
        // from the same random source the tick uses. When it returns false, the original tick runs
        // as usual.
        if (ColdCropGrowth.shouldSkipGrowth(world, pos, random)) {
            callback.cancel();
        }
    }
}
