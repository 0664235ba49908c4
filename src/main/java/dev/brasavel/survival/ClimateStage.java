/*
 * Defines the four climate stages with their frost rate, particle count and duration range, rolls
 * a new stage and its length, and turns a stored ordinal back into a stage. Ordinals are persisted
 * and reused as snow intensity, so the declaration order is part of saved data.
 */
package dev.brasavel.survival;

import java.util.concurrent.ThreadLocalRandom;

enum ClimateStage {
    CALM("Calm", 0.12, 2, 120, 240),
    LIGHT_SNOW("Light Snow", 0.30, 14, 240, 420),
    HEAVY_SNOW("Heavy Snow", 0.60, 32, 300, 540),
    BLIZZARD("Blizzard", 1.10, 64, 180, 300);

    final String displayName;
    final double frostPerSecond;
    final int particleCount;
    final int minimumDurationSeconds;
    final int maximumDurationSeconds;

    ClimateStage(
        String displayName,
        double frostPerSecond,
        int particleCount,
        int minimumDurationSeconds,
        int maximumDurationSeconds
    ) {
        this.displayName = displayName;
        this.frostPerSecond = frostPerSecond;
        this.particleCount = particleCount;
        this.minimumDurationSeconds = minimumDurationSeconds;
        this.maximumDurationSeconds = maximumDurationSeconds;
    }

    boolean isSnowing() {
        return this != CALM;
    }

    /**
     * The range is inclusive because nextInt's upper bound is exclusive, so CALM lasts 120 to 240
     * seconds.
     */
    int randomDurationSeconds() {
        return ThreadLocalRandom.current().nextInt(
            this.minimumDurationSeconds,
            this.maximumDurationSeconds + 1
        );
    }

    /**
     * Chances per roll: calm 10%, light snow 30%, heavy snow 40%, blizzard 20%.
     */
    static ClimateStage weightedRandom() {
        int roll = ThreadLocalRandom.current().nextInt(100);

        if (roll < 10) {
            return CALM;
        }

        if (roll < 40) {
            return LIGHT_SNOW;
        }

        if (roll < 80) {
            return HEAVY_SNOW;
        }

        return BLIZZARD;
    }

    /**
     * Any value outside 0..3, including the -1 initial attachment value, gives null.
     */
    static ClimateStage fromOrdinal(int ordinal) {
        ClimateStage[] stages = values();

        return ordinal >= 0 && ordinal < stages.length
            ? stages[ordinal]
            : null;
    }
}
