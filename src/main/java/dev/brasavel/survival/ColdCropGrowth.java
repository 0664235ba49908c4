/*
 * Decides whether a random growth step is skipped: never when the biome check at the position
 * fails or heat is in range, otherwise with a chance that rises with the climate stage.
 */
package dev.brasavel.survival;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public final class ColdCropGrowth {

    private ColdCropGrowth() {
    }

    public static boolean shouldSkipGrowth(class_3218 level, class_2338 pos, class_5819 random) {
        class_1959 biome = level.method_23753(pos).comp_349();

        if (!biome.method_33599(pos, level.method_8615())) {
            return false;
        }

        if (HeatScanner.isWithinHeatRadius(level, pos)) {
            return false;
        }

        ClimateStage stage = BrasaVelSurvival.getClimateStage(level);

        if (stage == null) {
            stage = ClimateStage.CALM;
        }

        // The skip chance is 1 minus this value; in a blizzard a float of 0.5 is at least 0.20, so
        // 80% of steps are skipped. No stage counts as calm.
        float growthChance = switch (stage) {
            case CALM -> 0.75F;
            case LIGHT_SNOW -> 0.60F;
            case HEAVY_SNOW -> 0.40F;
            case BLIZZARD -> 0.20F;
        };

        return random.method_43057() >= growthChance;
    }
}
