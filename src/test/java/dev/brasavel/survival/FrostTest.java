/*
 * Checks how frost builds, thaws and acts on players during a blizzard, which the BeforeEach
 * forces on the overworld so every test starts exposed. Frost goes in through
 * BrasaVelSurvival.addFrost or by ticking the server. It is read back through method_32312
 * compared with ticksFor, through frozenLevel, and through the movement attribute. Rates are frost
 * per second, so 10 seconds at 11 per second is 110 frost, which ticksFor rounds to 15.
 */
package dev.brasavel.survival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrostTest extends ModTest {
    @BeforeEach
    void blizzard() throws Exception {
        run("weather blizzard");
    }

    @Test
    void frostRisesWithExposureAndFallsNearHeat() {
        // Bare exposure for 10 s gives 110 frost. The lit campfire at (0,0,8), eight blocks away,
        // must bring it back to 0 within the next 10 s.
        seconds(10);
        assertEquals(ticksFor(110), player.method_32312());
        overworld.method_8501(pos(0, 0, 8), lit(class_2246.CAMPFIRE, true));
        seconds(10);
        assertEquals(0, player.method_32312());
    }

    @Test
    void hungerWaterAndPowderSnowRaiseFrost() {
        // The arrays pair up by index. Food 16, 11, 6 and 5 give 11, 15, 19 and 22 frost per
        // second for bare players. Index 4 stands in water at x = 5 and index 5 has field_28628
        // set, and both wear a leather chestplate.
        int[] food = {16, 11, 6, 5, 20, 20};
        int[] frostPerSecond = {11, 15, 19, 22, 20, 28};
        List<class_3222> players = new ArrayList<>();
        for (int foodLevel : food) {
            class_3222 exposed = join(overworld);
            exposed.method_7344().setFoodLevel(foodLevel);
            players.add(exposed);
        }
        players.get(4).x = 5;
        overworld.method_8501(pos(5, 0, 0), class_2246.WATER.getDefaultState());
        players.get(5).field_28628 = true;
        for (class_3222 exposed : players.subList(4, 6)) {
            exposed.equipStack(class_1304.field_6174, new class_1799(class_1802.LEATHER_CHESTPLATE, 1));
        }
        seconds(10);
        for (int i = 0; i < food.length; i++) {
            // For food 11: 15 × 10 = 150 frost, and ticksFor gives round(21.0) = 21.
            assertEquals(ticksFor(frostPerSecond[i] * 10), players.get(i).method_32312());
        }
    }

    @Test
    void frostThawsOutsideTheOverworldAndOnlySurvivalPlayersKeepIt() {
        class_3222 traveller = join(server.getNether());
        BrasaVelSurvival.addFrost(traveller, 1000);
        // gameMode is set to field_9220 before addFrost, so the 500 must not be kept, while the
        // nether traveller's 1000 must thaw.
        player.gameMode = class_1934.field_9220;
        BrasaVelSurvival.addFrost(player, 500);
        assertEquals(0, player.method_32312());
        // After 20 s the traveller's 1000 frost is gone but frozenLevel still reads 1; one more
        // second clears it.
        seconds(20);
        assertEquals(1, frozenLevel(traveller));
        assertEquals(0, traveller.method_32312());
        seconds(1);
        assertEquals(0, frozenLevel(traveller));
        assertEquals(0, player.method_32312());
    }

    @Test
    void insulationComesFromArmorMaterialAndWarmth() {
        class_3222 warm = join(overworld);
        class_1799 chestplate = new class_1799(class_1802.LEATHER_CHESTPLATE, 1);
        chestplate.method_57379(class_9334.ENCHANTMENTS, new class_9304(
            Map.of(class_1887.fromDataPack(class_2960.method_60654("eternalblizzardsurvival:warmth")).orElseThrow(), 3)));
        warm.equipStack(class_1304.field_6174, chestplate);
        player.equipStack(class_1304.field_6174, new class_1799(class_1802.LEATHER_CHESTPLATE, 1));
        player.equipStack(class_1304.field_6169, new class_1799(class_1802.IRON_HELMET, 1));
        seconds(10);
        // A leather chestplate plus an iron helmet cut 11 per second to 9 (90 frost, which rounds
        // from 12.6 to 13). A leather chestplate with warmth 3 alone gives 8 (80 frost, which
        // rounds from 11.2 to 11).
        assertEquals(ticksFor(90), player.method_32312());
        assertEquals(ticksFor(80), warm.method_32312());
    }

    @Test
    void frozenEffectFollowsTheThresholdsAndSlowsMovement() {
        // Each pair differs by one frost yet lands on a different level after one second of
        // blizzard, which pins both boundaries. Speed must equal 0.1 × (1 − 0.15 × level), for
        // example 0.07 at level 2.
        int[] frost = {688, 689, 988, 989};
        int[] level = {0, 1, 1, 2};
        List<class_3222> players = List.of(join(overworld), join(overworld), join(overworld), join(overworld));
        for (int i = 0; i < frost.length; i++) {
            BrasaVelSurvival.addFrost(players.get(i), frost[i]);
        }
        seconds(1);
        for (int i = 0; i < frost.length; i++) {
            assertEquals(level[i], frozenLevel(players.get(i)));
            assertEquals(0.1D * (1 - 0.15D * level[i]), players.get(i).getAttributeValue(class_5134.field_23719), 1e-9);
        }
        // Moving the level 1 player to the nether must clear the effect within a second.
        players.get(1).world = server.getNether();
        seconds(1);
        assertEquals(0, frozenLevel(players.get(1)));
    }

    @Test
    void fullFrostDamagesAndFreezesSupplies() {
        // Bread in slot 0 can freeze and the stick in slot 1 cannot, hence a single "1 of your
        // supplies froze". Four seconds at full frost must leave health at 18.0.
        player.method_31548().setStack(0, new class_1799(class_1802.BREAD, 3));
        player.method_31548().setStack(1, new class_1799(class_1802.STICK, 3));
        BrasaVelSurvival.addFrost(player, 1000);
        seconds(4);
        assertEquals(18.0F, player.getHealth());
        assertTrue(FrozenItems.isFrozen(player.method_31548().method_5438(0)));
        assertEquals(List.of("1 of your supplies froze"), player.messages.stream().map(text -> text.getString()).toList());
    }

    @Test
    void frozenTicksFollowFrostEveryTick() {
        BrasaVelSurvival.addFrost(player, 1000);
        // Zeroing method_32317 shows that one server tick rewrites it from the stored frost, back
        // to ticksFor(1000) = 140.
        player.method_32317(0);
        server.tick();
        assertEquals(ticksFor(1000), player.method_32312());
    }

    @Test
    void freezingCanBeDisabledAndEnabled() throws Exception {
        BrasaVelSurvival.addFrost(player, 1000);
        try {
            // At permission level 0 the command must be refused, while run uses level 4.
            assertThrows(CommandSyntaxException.class, () -> server.runCommand("disable freeze", 0, text -> { }));
            run("disable freeze");
            server.tick();
            assertEquals(0, player.method_32312());
            assertEquals(0, frozenLevel(player));
            // Frost added while freezing is disabled must not be kept.
            BrasaVelSurvival.addFrost(player, 500);
            seconds(2);
            assertEquals(0, player.method_32312());
        } finally {
            // Re-enabling in finally keeps freezing on even when an assertion above fails.
            run("enable freeze");
        }
        seconds(1);
        // Only one second of fresh exposure counts: 11 frost, and ticksFor(11) = round(1.54) = 2.
        // The 1000 and 500 added earlier are gone.
        assertEquals(ticksFor(11), player.method_32312());
    }

    @Test
    void publicCallsAddFrostAndTellTheSnowIntensity() {
        BrasaVelSurvival.addFrost(player, 100);
        // addFrost shows at once, with no tick: 100 frost is round(14.0) = 14. A blizzard reports
        // intensity 3.
        assertEquals(ticksFor(100), player.method_32312());
        assertEquals(3, BrasaVelSurvival.getSnowIntensity(overworld));
    }
}
