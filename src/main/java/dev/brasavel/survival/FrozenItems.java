/*
 * Marks item stacks as frozen through boolean flags in their custom-data compound, and reverses
 * it. freeze accepts only stacks that isFreezable allows and that are not yet frozen, records the
 * prior glint override, then forces the override on. thaw reads those records back, strips every
 * flag key including the legacy one, and restores or removes the override.
 */
package dev.brasavel.survival;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class FrozenItems {
    private static final String FROZEN_KEY = "BrasaVelFrozen";
    /**
     * Older flag key. isFrozen accepts it too, and thaw removes it; when it was set, thaw also
     * removes the class_9334.field_49631 component.
     */
    private static final String LEGACY_FROZEN_KEY = "eternal_blizzard_frozen";
    private static final String HAD_GLINT_KEY = "BrasaVelHadGlintOverride";
    private static final String GLINT_VALUE_KEY = "BrasaVelGlintOverrideValue";

    private FrozenItems() {
    }

    public static boolean isFreezable(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        if (stack.method_57826(class_9334.field_50075)) {
            return true;
        }

        // Only the registry path is compared, so the namespace is ignored: an id such as
        // minecraft:water_bucket has path water_bucket and matches.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String path = id == null ? "" : id.method_12832();
        return path.equals("water_bucket")
                || path.equals("potion")
                || path.equals("splash_potion")
                || path.equals("lingering_potion");
    }

    public static boolean isFrozen(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }

        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component == null) {
            return false;
        }

        class_2487 nbt = component.method_57461();
        return nbt.method_68566(FROZEN_KEY, false) || nbt.method_68566(LEGACY_FROZEN_KEY, false);
    }

    public static boolean freeze(class_1799 stack) {
        // Refusing stacks that are already frozen keeps the recorded glint state from being
        // overwritten by the forced true value, which thaw would otherwise restore.
        if (!isFreezable(stack) || isFrozen(stack)) {
            return false;
        }

        // This is read before the override is forced below, so it captures the value thaw must put
        // back; null means no override was set.
        Boolean glintOverride = stack.method_58694(class_9334.field_49641);
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> {
            nbt.method_10556(FROZEN_KEY, true);
            nbt.method_10556(HAD_GLINT_KEY, glintOverride != null);
            if (glintOverride != null) {
                nbt.method_10556(GLINT_VALUE_KEY, glintOverride);
            }
        });
        // Force the glint override on so the item shimmers while frozen; the previous value
        // is stored above and restored on thaw.
        stack.method_57379(class_9334.field_49641, true);
        return true;
    }

    public static void thaw(class_1799 stack) {
        if (!isFrozen(stack)) {
            return;
        }

        class_9279 component = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = component == null ? new class_2487() : component.method_57461();
        // The records are read into locals first because the update below deletes their keys. A
        // missing component yields an empty compound, whose reads all fall back to false.
        boolean hadLegacyFlag = nbt.method_68566(LEGACY_FROZEN_KEY, false);
        boolean hadGlintOverride = nbt.method_68566(HAD_GLINT_KEY, false);
        boolean glintOverrideValue = nbt.method_68566(GLINT_VALUE_KEY, false);

        class_9279.method_57452(class_9334.field_49628, stack, mutableNbt -> {
            mutableNbt.method_10551(FROZEN_KEY);
            mutableNbt.method_10551(LEGACY_FROZEN_KEY);
            mutableNbt.method_10551(HAD_GLINT_KEY);
            mutableNbt.method_10551(GLINT_VALUE_KEY);
        });

        if (hadLegacyFlag) {
            stack.method_57381(class_9334.field_49631);
        }

        // Stacks frozen under the legacy key carry no glint record, so they end with the override
        // removed.
        if (hadGlintOverride) {
            stack.method_57379(class_9334.field_49641, glintOverrideValue);
        } else {
            stack.method_57381(class_9334.field_49641);
        }
    }

    public static class_1799 thawedCopy(class_1799 stack, int count) {
        class_1799 copy = stack.method_46651(count);
        thaw(copy);
        return copy;
    }

    /**
     * Returns how many stacks were newly frozen; empty, unfreezable and already frozen slots are
     * not counted. freeze changes each slot's stack in place.
     */
    public static int freezeInventory(class_3222 player) {
        int frozen = 0;
        int size = player.method_31548().method_5439();
        for (int i = 0; i < size; i++) {
            if (freeze(player.method_31548().method_5438(i))) {
                frozen++;
            }
        }
        return frozen;
    }

    public static void notifyCannotUse(class_1657 player) {
        player.method_7353(class_2561.method_43471("message.eternalblizzardsurvival.item_frozen"), true);
    }
}
