/*
 * Checks HeatScanner.strongestHeat and the heat rules for blocks. The heat index must follow chunk
 * loads, unloads, block changes and a server stop, and the strongest lit source must win in either
 * walk order. Ice and snow must melt only beside a lit source. Crops must stall in a blizzard
 * unless they are on a server built with 0.8F or near a torch.
 */
package dev.brasavel.survival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class HeatTest extends ModTest {
    private static final class_2338 ORIGIN = pos(0, 64, 0);
    /**
     * The lambda returns 0.5F on every call, so each randomTick below decides the same way every
     * run.
     */
    private static final class_5819 ROLL = () -> 0.5F;

    @Test
    void heatIsIndexedByChunkAndBlockChangesAndFallsOffWithDistance() {
        overworld.method_8501(pos(4, 64, 0), class_2246.TORCH.getDefaultState());
        // The torch at (4,64,0) is one block from (3,64,0) and four from ORIGIN, so the nearer
        // point must read higher.
        assertTrue(HeatScanner.strongestHeat(overworld, pos(3, 64, 0)) > HeatScanner.strongestHeat(overworld, ORIGIN));
        // Loading then unloading chunk 0,0 must drop its torch from the index; loading it again
        // must bring the torch back.
        overworld.loadChunk(0, 0);
        overworld.unloadChunk(0, 0);
        assertEquals(0.0D, HeatScanner.strongestHeat(overworld, ORIGIN));
        overworld.loadChunk(0, 0);
        assertTrue(HeatScanner.strongestHeat(overworld, ORIGIN) > 0.0D);
        // method_8650 at the torch must clear its heat. After server.stop, a torch given afresh
        // must read 0.
        overworld.method_8650(pos(4, 64, 0), false);
        assertEquals(0.0D, HeatScanner.strongestHeat(overworld, ORIGIN));
        overworld.method_8501(pos(4, 64, 0), class_2246.TORCH.getDefaultState());
        server.stop();
        assertEquals(0.0D, HeatScanner.strongestHeat(overworld, ORIGIN));
    }

    @Test
    void strongestLitSourceInRangeWinsWhicheverIsWalkedFirst() {
        for (int side : new int[] {1, -1}) {
            // Each side gets a fresh server so blocks from the first pass are not left behind.
            // Sides 1 and −1 swap the furnace and campfire, which tries both walk orders.
            class_3218 world = new MinecraftServer(-0.5F).method_30002();
            world.method_8501(pos(side, 64, 0), lit(class_2246.FURNACE, true));
            world.method_8501(pos(-side, 64, 0), lit(class_2246.CAMPFIRE, true));
            // Both sources are one block away. The expected 4.0 × (0.25 + 0.75 × (1 − 1/16.5)) ≈
            // 3.818 must come out either way.
            assertEquals(4.0D * (0.25D + 0.75D * (1 - 1 / 16.5D)), HeatScanner.strongestHeat(world, ORIGIN), 1e-9);
            world.method_8501(pos(-side, 64, 0), lit(class_2246.CAMPFIRE, false));
            world.method_8501(pos(side, 64, 0), lit(class_2246.FURNACE, false));
            assertEquals(0.0D, HeatScanner.strongestHeat(world, ORIGIN));
        }
    }

    @Test
    void iceAndSnowMeltOnlyNextToActiveHeat() {
        for (class_2248 frozen : new class_2248[] {class_2246.ICE, class_2246.SNOW}) {
            // Ice must turn to water and snow to air.
            class_2248 melted = frozen == class_2246.ICE ? class_2246.WATER : class_2246.AIR;
            overworld.method_8501(ORIGIN, frozen.getDefaultState());
            overworld.method_8501(pos(2, 64, 0), class_2246.TORCH.getDefaultState());
            // The torch is two blocks away and the furnace is unlit, so the first random tick must
            // leave the block. Lighting the adjacent furnace then melts it.
            overworld.method_8501(pos(1, 64, 0), lit(class_2246.FURNACE, false));
            overworld.method_8320(ORIGIN).randomTick(overworld, ORIGIN, ROLL);
            assertEquals(frozen, overworld.method_8320(ORIGIN).method_26204());
            overworld.method_8501(pos(1, 64, 0), lit(class_2246.FURNACE, true));
            overworld.method_8320(ORIGIN).randomTick(overworld, ORIGIN, ROLL);
            assertEquals(melted, overworld.method_8320(ORIGIN).method_26204());
        }
    }

    @Test
    void cropsSkipGrowthInTheColdAwayFromHeatMoreInHeavierStages() throws Exception {
        String[] crops = {"wheat", "pitcher_crop", "pumpkin_stem", "sweet_berry_bush", "cocoa", "nether_wart",
            "sugar_cane", "cactus", "bamboo", "oak_sapling", "brown_mushroom", "kelp"};
        run("weather blizzard");
        for (String crop : crops) {
            // Every listed crop must stay at age 0 after one random tick in a blizzard.
            assertEquals(0, grownAfterOneTick(overworld, block(crop)));
        }
        run("weather calm");
        assertEquals(1, grownAfterOneTick(overworld, class_2246.WHEAT));
        run("weather blizzard");
        // A server built with 0.8F instead of −0.5F lets wheat grow even in a blizzard. Its
        // command runs directly at level 4 because run is tied to server.
        MinecraftServer warm = new MinecraftServer(0.8F);
        warm.runCommand("weather blizzard", 4, feedback -> { });
        assertEquals(1, grownAfterOneTick(warm.method_30002(), class_2246.WHEAT));
        // A torch five blocks from ORIGIN is enough for wheat in the blizzard overworld.
        overworld.method_8501(pos(5, 64, 0), class_2246.TORCH.getDefaultState());
        assertEquals(1, grownAfterOneTick(overworld, class_2246.WHEAT));
    }

    private static int grownAfterOneTick(class_3218 world, class_2248 crop) {
        world.method_8501(ORIGIN, crop.getDefaultState());
        world.method_8320(ORIGIN).randomTick(world, ORIGIN, ROLL);
        // A block with no AGE value counts as 0, meaning not grown.
        Integer age = world.method_8320(ORIGIN).get(class_2248.AGE);
        return age == null ? 0 : age;
    }
}
