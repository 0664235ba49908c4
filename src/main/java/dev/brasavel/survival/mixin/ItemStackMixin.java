/*
 * Stops a frozen stack from being used through four item-stack methods and labels it in its name.
 * Each of the four injections returns early at the head of its method when FrozenItems reports the
 * stack frozen, telling the player why. A fifth wraps the finished name in a frozen label.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.FrozenItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1799.class, remap = false)
public abstract class ItemStackMixin {
    @Inject(method = "method_7913(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void brasavel$blockUse(
            class_1937 world,
            class_1657 player,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> callback
    ) {
        if (FrozenItems.isFrozen((class_1799) (Object) this)) {
            FrozenItems.notifyCannotUse(player);
            // Returning class_1269.field_5811 ends the call before the item's own behavior runs,
            // and this code leaves the stack unchanged.
            callback.setReturnValue(class_1269.field_5811);
        }
    }

    @Inject(method = "method_7981(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void brasavel$blockUseOnBlock(
            class_1838 context,
            CallbackInfoReturnable<class_1269> callback
    ) {
        if (FrozenItems.isFrozen((class_1799) (Object) this)) {
            class_1657 player = context.method_8036();
            // The context may carry no player; in that case the use is still blocked, but no
            // message is sent.
            if (player != null) {
                FrozenItems.notifyCannotUse(player);
            }
            callback.setReturnValue(class_1269.field_5811);
        }
    }

    @Inject(method = "method_7920(Lnet/minecraft/class_1657;Lnet/minecraft/class_1309;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void brasavel$blockUseOnEntity(
            class_1657 player,
            class_1309 target,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> callback
    ) {
        if (FrozenItems.isFrozen((class_1799) (Object) this)) {
            FrozenItems.notifyCannotUse(player);
            callback.setReturnValue(class_1269.field_5811);
        }
    }

    @Inject(method = "method_7910(Lnet/minecraft/class_1937;Lnet/minecraft/class_1309;)Lnet/minecraft/class_1799;",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void brasavel$blockFinishUsing(
            class_1937 world,
            class_1309 user,
            CallbackInfoReturnable<class_1799> callback
    ) {
        if (FrozenItems.isFrozen((class_1799) (Object) this)) {
            if (user instanceof class_1657 player) {
                FrozenItems.notifyCannotUse(player);
            }
            // Returning this same stack leaves it in place with nothing consumed. The message goes
            // only to players, so other living users are blocked silently.
            callback.setReturnValue((class_1799) (Object) this);
        }
    }

    /**
     * The injection runs at return, so the name is computed first and then passed as the argument
     * of the item.eternalblizzardsurvival.frozen translation. Any earlier change to the name is
     * kept inside the wrapper.
     */
    @Inject(method = "method_63015()Lnet/minecraft/class_2561;", at = @At("RETURN"), cancellable = true, remap = false)
    private void brasavel$decorateFrozenName(CallbackInfoReturnable<class_2561> callback) {
        if (FrozenItems.isFrozen((class_1799) (Object) this)) {
            callback.setReturnValue(class_2561.method_43469(
                    "item.eternalblizzardsurvival.frozen",
                    callback.getReturnValue()
            ));
        }
    }
}
