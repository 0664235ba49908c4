/*
 * Makes the furnace screen handler's method_7640 check report true for frozen stacks so they can
 * be placed in the furnace. The result is left unchanged for every other stack.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.FrozenItems;

import net.minecraft.class_1720;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1720.class, remap = false)
public abstract class AbstractFurnaceScreenHandlerMixin {
    @Inject(method = "method_7640(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private void brasavel$acceptFrozenInput(class_1799 stack, CallbackInfoReturnable<Boolean> callback) {
        if (FrozenItems.isFrozen(stack)) {
            callback.setReturnValue(true);
        }
    }
}
