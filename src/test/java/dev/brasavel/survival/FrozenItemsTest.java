/*
 * Checks FrozenItems: which stacks freeze, how a frozen stack is marked and named, how thaw
 * restores it, that frozen stacks refuse every use path, and how a furnace thaws them. Each test
 * starts with a furnace block state at FURNACE. tickFurnace drives the static method_31651 on the
 * shared furnace object against that position, reading the block state anew on each tick. The
 * frozen helper builds a stack and freezes it in place, so a test gets a frozen stack in one call.
 */
package dev.brasavel.survival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1720;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2363;
import net.minecraft.class_2609;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrozenItemsTest extends ModTest {
    /**
     * tickFurnace passes the state at this position on every tick, and the field_11105 checks read
     * it.
     */
    private static final class_2338 FURNACE = pos(0, 64, 0);
    private final class_2609 furnace = new class_2609() { };

    @BeforeEach
    void placeFurnace() {
        overworld.method_8501(FURNACE, class_2246.FURNACE.getDefaultState());
    }

    private static class_1799 frozen(class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        FrozenItems.freeze(stack);
        return stack;
    }

    @Test
    void frozenStacksShimmerAreNamedAndThawBackToTheirGlint() {
        class_1799 bread = frozen(class_1802.BREAD, 1);
        // Freezing sets field_49641 to TRUE and prefixes the name with Frozen. After thawing, the
        // stack must equal a fresh bread.
        assertEquals(Boolean.TRUE, bread.method_58694(class_9334.field_49641));
        assertEquals("Frozen Bread", bread.method_63015().getString());
        FrozenItems.thaw(bread);
        assertTrue(class_1799.method_31577(bread, new class_1799(class_1802.BREAD, 1)));
        // A stack whose field_49641 was already false must get FALSE back after thaw rather than
        // null.
        class_1799 dull = new class_1799(class_1802.POTION, 1);
        dull.method_57379(class_9334.field_49641, false);
        FrozenItems.freeze(dull);
        FrozenItems.thaw(dull);
        assertEquals(Boolean.FALSE, dull.method_58694(class_9334.field_49641));
    }

    @Test
    void onlyFoodWaterAndPotionsFreezeOnceAndLegacyFlagsCount() {
        for (class_1792 item : List.of(class_1802.BREAD, class_1802.WATER_BUCKET, class_1802.POTION)) {
            assertTrue(FrozenItems.isFrozen(frozen(item, 1)));
        }
        // freeze returns false both for an item that does not freeze and for a stack that is
        // already frozen.
        assertFalse(FrozenItems.freeze(new class_1799(class_1802.STICK, 1)));
        assertFalse(FrozenItems.freeze(frozen(class_1802.BREAD, 1)));
        // A stack marked only by the eternal_blizzard_frozen boolean (set through class_9279) and
        // a field_49631 of Frozen Bread still counts as frozen. Thawing it restores the plain
        // name.
        class_1799 legacy = new class_1799(class_1802.BREAD, 1);
        class_9279.method_57452(class_9334.field_49628, legacy, nbt -> nbt.method_10556("eternal_blizzard_frozen", true));
        legacy.method_57379(class_9334.field_49631, class_2561.method_43470("Frozen Bread"));
        assertTrue(FrozenItems.isFrozen(legacy));
        FrozenItems.thaw(legacy);
        assertEquals("Bread", legacy.method_63015().getString());
    }

    @Test
    void frozenItemsCannotBeUsedInAnyWay() {
        class_1799 bread = frozen(class_1802.BREAD, 2);
        // Food starts at 10 so that any eating would show. Each of the four use calls must return
        // field_5811 or the same stack, leaving two breads, food at 10 and one message per
        // attempt.
        player.method_7344().setFoodLevel(10);
        assertSame(class_1269.field_5811, bread.method_7913(overworld, player, class_1268.field_5808));
        assertSame(class_1269.field_5811, bread.method_7981(new class_1838(player)));
        assertSame(class_1269.field_5811, bread.method_7920(player, join(overworld), class_1268.field_5808));
        assertSame(bread, bread.method_7910(overworld, player));
        assertEquals(2, bread.method_7947());
        assertEquals(10, player.method_7344().method_7586());
        assertEquals(4, player.messages.size());
        assertEquals("This item is frozen solid", player.messages.get(0).getString());
        FrozenItems.thaw(bread);
        // After thaw the same call returns CONSUME, and method_7910 adds the bread's food: 10
        // becomes 15.
        assertSame(class_1269.CONSUME, bread.method_7913(overworld, player, class_1268.field_5808));
        bread.method_7910(overworld, player);
        assertEquals(15, player.method_7344().method_7586());
    }

    @Test
    void furnaceThawsOneFrozenItemPerHundredTicksOfFuel() {
        // The anonymous subclass reaches method_7640 through accepts, so the test can ask which
        // stacks the slot takes.
        var screen = new class_1720() {
            boolean accepts(class_1799 stack) {
                return method_7640(stack);
            }
        };
        assertTrue(screen.accepts(frozen(class_1802.BREAD, 1)));
        assertFalse(screen.accepts(new class_1799(class_1802.BREAD, 1)));

        // Starts with two frozen breads and a lava bucket. After 99 ticks field_11105 is true but
        // there is no output. The 100th tick puts one thawed bread in slot 2 and leaves a BUCKET
        // in slot 1.
        furnace.setStack(0, frozen(class_1802.BREAD, 2));
        furnace.setStack(1, new class_1799(class_1802.LAVA_BUCKET, 1));
        tickFurnace(99);
        assertEquals(true, overworld.method_8320(FURNACE).get(class_2363.field_11105));
        assertTrue(furnace.getStack(2).method_7960());
        tickFurnace(1);
        assertEquals(1, furnace.getStack(0).method_7947());
        assertTrue(class_1799.method_31577(furnace.getStack(2), new class_1799(class_1802.BREAD, 1)));
        assertEquals(class_1802.BUCKET, furnace.getStack(1).method_7909());
    }

    @Test
    void blockedOutputTakesNoFuelAndMakesNoProgress() {
        furnace.setStack(0, frozen(class_1802.BREAD, 2));
        furnace.setStack(1, new class_1799(class_1802.COAL, 1));
        // A stick in slot 2 blocks the output, so 200 ticks must spend no coal, thaw nothing and
        // leave field_11105 false.
        furnace.setStack(2, new class_1799(class_1802.STICK, 1));
        tickFurnace(200);
        assertEquals(1, furnace.getStack(1).method_7947());
        assertEquals(2, furnace.getStack(0).method_7947());
        assertEquals(false, overworld.method_8320(FURNACE).get(class_2363.field_11105));
    }

    /**
     * The state is read again on every tick so that a change made by the previous call is seen.
     */
    private void tickFurnace(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            class_2609.method_31651(overworld, FURNACE, overworld.method_8320(FURNACE), furnace);
        }
    }
}
