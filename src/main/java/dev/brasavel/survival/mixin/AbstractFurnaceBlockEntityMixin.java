/*
 * Replaces the furnace block entity's tick whenever the input slot holds a frozen stack, turning
 * the furnace into a fixed-time thawing station. The injected tick burns fuel from slot 1 and
 * counts progress while burning and while the output can accept the item. It then moves one thawed
 * item from slot 0 into slot 2, and updates the lit property only when burning starts or stops.
 * Non-frozen input falls through to the original tick.
 */
package dev.brasavel.survival.mixin;

import dev.brasavel.survival.FrozenItems;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2371;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9895;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_2609.class, remap = false)
public abstract class AbstractFurnaceBlockEntityMixin {
    private static final int THAW_TIME_TICKS = 100;

    @Shadow
    protected class_2371<class_1799> field_11984;
    @Shadow
    int field_55574;
    @Shadow
    int field_55575;
    @Shadow
    int field_55576;
    @Shadow
    int field_11988;

    @Shadow
    protected abstract int method_11200(class_9895 fuelRegistry, class_1799 fuel);

    @Inject(method = "method_31651(Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2609;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private static void brasavel$tickFrozenInput(
            class_3218 world,
            class_2338 pos,
            class_2680 state,
            class_2609 blockEntity,
            CallbackInfo callback
    ) {
        AbstractFurnaceBlockEntityMixin self = (AbstractFurnaceBlockEntityMixin) (Object) blockEntity;
        class_1799 input = self.field_11984.get(0);
        if (!FrozenItems.isFrozen(input)) {
            return;
        }

        // field_55574 acts as the remaining burn time; its value before this tick is kept so a
        // lit-state change can be detected at the end.
        boolean wasLit = self.field_55574 > 0;
        if (self.field_55574 > 0) {
            self.field_55574--;
        }

        class_1799 output = self.field_11984.get(2);
        class_1799 thawed = FrozenItems.thawedCopy(input, 1);
        // The output accepts the item when empty, or when it matches the thawed copy and is below
        // both the inventory limit and the stack's own maximum; for example, 63 of 64 can take one
        // more.
        boolean canProcess = output.method_7960()
                || (class_1799.method_31577(output, thawed)
                && output.method_7947() < Math.min(blockEntity.method_5444(), output.method_7914()));

        class_1799 fuel = self.field_11984.get(1);
        // New fuel is burned only once the previous burn has run out and there is something to
        // thaw, so no fuel is spent while the output is full.
        if (self.field_55574 <= 0 && canProcess && !fuel.method_7960()) {
            int fuelGained = self.method_11200(world.method_61269(), fuel);
            if (fuelGained > 0) {
                self.field_55574 = fuelGained;
                self.field_55575 = fuelGained;
                class_1792 fuelItem = fuel.method_7909();
                fuel.method_7934(1);
                if (fuel.method_7960()) {
                    // An emptied fuel slot is refilled with whatever method_7858 returns for the
                    // burned item.
                    self.field_11984.set(1, fuelItem.method_7858());
                }
            }
        }

        // Thawing always takes a fixed number of ticks, independent of any recipe.
        self.field_11988 = THAW_TIME_TICKS;
        if (self.field_55574 > 0 && canProcess) {
            self.field_55576++;
            if (self.field_55576 >= THAW_TIME_TICKS) {
                self.field_55576 = 0;
                input.method_7934(1);
                if (output.method_7960()) {
                    self.field_11984.set(2, thawed);
                } else {
                    output.method_7933(1);
                }
            }
        } else if (!canProcess) {
            // Progress resets only when the output cannot accept the item; if the furnace merely
            // runs out of fuel, progress is kept.
            self.field_55576 = 0;
        }

        boolean isLit = self.field_55574 > 0;
        if (wasLit != isLit) {
            world.method_8652(pos, state.method_11657(class_2363.field_11105, isLit), 3);
        }
        blockEntity.method_5431();
        callback.cancel();
    }
}
