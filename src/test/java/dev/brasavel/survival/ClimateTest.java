/*
 * Drives the climate through the test server: each test issues commands with run, advances time
 * with seconds, then checks the stage from BrasaVelSurvival.getClimateStage against the
 * overworld's raining and weatherDuration fields and its particle counter. Durations are held in
 * ticks at twenty per second, so a 600 second stage reads 12000.
 */
package dev.brasavel.survival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.class_2246;
import org.junit.jupiter.api.Test;

class ClimateTest extends ModTest {
    @Test
    void modStartRegistersEffectCommandsTickHandlerAndHeatSources() throws Exception {
        // Starts at frozenLevel 0. The disable and enable freeze commands must both parse, because
        // run throws for a command it cannot match. The torch one block from the origin must give
        // positive heat.
        assertEquals(0, frozenLevel(player));
        run("disable freeze");
        run("enable freeze");
        overworld.method_8501(pos(1, 0, 0), class_2246.TORCH.getDefaultState());
        assertTrue(HeatScanner.strongestHeat(overworld, pos(0, 0, 0)) > 0.0D);
        seconds(1);
        assertNotNull(BrasaVelSurvival.getClimateStage(overworld));
    }

    @Test
    void climateCountsDownRenewsWeatherAndFollowsWithARandomStage() throws Exception {
        run("weather blizzard");
        seconds(30);
        // weatherDuration drops by one each tick: the blizzard command's 600 s minus 30 s leaves
        // 570 × 20 = 11400.
        assertEquals(570 * 20, overworld.weatherDuration);
        // Another 571 seconds brings the total to 601, one second past the blizzard's 600, so a
        // new stage has been drawn by this point.
        seconds(571);
        ClimateStage next = BrasaVelSurvival.getClimateStage(overworld);
        // The new stage's isSnowing must match raining, and its remaining whole seconds must lie
        // between its minimum and maximum.
        assertEquals(next.isSnowing(), overworld.raining);
        int durationSeconds = overworld.weatherDuration / 20;
        assertTrue(durationSeconds >= next.minimumDurationSeconds && durationSeconds <= next.maximumDurationSeconds);
    }

    @Test
    void weatherStagesAreForcedAndVanillaWeatherStays() throws Exception {
        // low_snow and light_snow both give LIGHT_SNOW, and medium_snow and heavy_snow both give
        // HEAVY_SNOW; each forced stage must reset the duration to 600 s.
        Map<String, ClimateStage> stages = Map.of("calm", ClimateStage.CALM, "low_snow", ClimateStage.LIGHT_SNOW,
            "light_snow", ClimateStage.LIGHT_SNOW, "medium_snow", ClimateStage.HEAVY_SNOW,
            "heavy_snow", ClimateStage.HEAVY_SNOW, "blizzard", ClimateStage.BLIZZARD);
        for (Map.Entry<String, ClimateStage> stage : stages.entrySet()) {
            assertEquals(List.of("The climate is now " + stage.getValue().displayName), run("weather " + stage.getKey()));
            assertEquals(stage.getValue(), BrasaVelSurvival.getClimateStage(overworld));
            assertEquals(stage.getValue().isSnowing(), overworld.raining);
            assertEquals(600 * 20, overworld.weatherDuration);
        }
        // The vanilla weather names must still reach the world's thundering and raining flags.
        run("weather thunder");
        assertTrue(overworld.thundering);
        run("weather clear");
        assertFalse(overworld.raining);
    }

    @Test
    void snowParticlesFallAroundOverworldPlayersMoreInHeavierStages() throws Exception {
        join(server.getNether());
        run("weather calm");
        seconds(1);
        int calm = overworld.particles;
        run("weather blizzard");
        seconds(1);
        // particles is cumulative, so the blizzard second is the difference. With the one
        // overworld player, each stage yields twice its particleCount per second, and the nether
        // player gets none.
        assertEquals(2 * ClimateStage.CALM.particleCount, calm);
        assertEquals(2 * ClimateStage.BLIZZARD.particleCount, overworld.particles - calm);
        assertEquals(0, server.getNether().particles);
    }
}
