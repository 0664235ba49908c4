/*
 * Hooks one drawing callback into the HUD after the air bar; each frame it reads the freeze
 * counter and paints nested rectangles, keeping no state between frames.
 */
package dev.brasavel.survival;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Client-only Frost HUD renderer.
 *
 * <p>Draws a vertical frost gauge at the right edge of the screen, vertically
 * centered. The fill level follows the player's vanilla freeze counter, which
 * the server keeps in sync with the Frost attachment.</p>
 */
public final class BrasaVelSurvivalClient implements ClientModInitializer {

    private static final class_2960 FROST_BAR_ID =
        class_2960.method_60655(BrasaVelSurvival.MOD_ID, "frost_bar");

    private static final int BAR_WIDTH = 8;
    private static final int BAR_HEIGHT = 82;
    private static final int INNER_HEIGHT = BAR_HEIGHT - 4;
    /**
     * Must match the server's VANILLA_MAX_FROZEN_TICKS, which full frost is mapped to; a different
     * value would misreport the gauge.
     */
    private static final int MAX_FROZEN_TICKS = 140;

    @Override
    public void onInitializeClient() {
        HudElementRegistry.attachElementAfter(
            VanillaHudElements.AIR_BAR,
            FROST_BAR_ID,
            BrasaVelSurvivalClient::renderFrostBar
        );
    }

    /**
     * The ratio is clamped to 0..1, so counter values above 140 still show a full bar. Layers go
     * from the outside in: offset shadow, border, rim and inner background, then the fill with a
     * light left column, a dark right column and a top line. The inner area runs from y+2 to y+80,
     * exactly INNER_HEIGHT rows.
     */
    private static void renderFrostBar(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        class_746 player = client.field_1724;

        if (player == null) {
            return;
        }

        float freezeRatio = Math.min(
            1.0F,
            Math.max(
                0.0F,
                player.method_32312() / (float) MAX_FROZEN_TICKS
            )
        );

        int screenWidth = context.method_51421();

        int screenHeight = context.method_51443();

        int x = screenWidth - BAR_WIDTH - 3;

        int y = (screenHeight - BAR_HEIGHT) / 2;

        context.method_25294(
            x - 1,
            y + 1,
            x + BAR_WIDTH + 1,
            y + BAR_HEIGHT + 2,
            0xA0000000
        );

        context.method_25294(
            x,
            y,
            x + BAR_WIDTH,
            y + BAR_HEIGHT,
            0xFF061329
        );

        context.method_25294(
            x + 1,
            y + 1,
            x + BAR_WIDTH - 1,
            y + BAR_HEIGHT - 1,
            0xFF91F4FF
        );

        context.method_25294(
            x + 2,
            y + 2,
            x + BAR_WIDTH - 2,
            y + BAR_HEIGHT - 2,
            0xFF102846
        );

        // Example: a counter of 70 gives a ratio of 0.5, and round(78 * 0.5) = 39 rows, so the
        // fill spans y+41 to y+80; 0 rows returns before any fill is drawn.
        int fillHeight = Math.round(INNER_HEIGHT * freezeRatio);

        if (fillHeight <= 0) {
            return;
        }

        int fillTop = Math.max(
            y + 2,
            y + 2 + INNER_HEIGHT - fillHeight
        );

        context.method_25294(
            x + 2,
            fillTop,
            x + BAR_WIDTH - 2,
            y + BAR_HEIGHT - 2,
            0xFF178DD2
        );

        context.method_25294(
            x + 2,
            fillTop,
            x + 3,
            y + BAR_HEIGHT - 2,
            0xFFB9FFFF
        );

        context.method_25294(
            x + BAR_WIDTH - 3,
            fillTop,
            x + BAR_WIDTH - 2,
            y + BAR_HEIGHT - 2,
            0xFF07518F
        );

        // The top line marks the fill edge only while the bar is not full.
        if (freezeRatio < 1.0F) {
            context.method_25294(
                x + 2,
                fillTop,
                x + BAR_WIDTH - 2,
                fillTop + 1,
                0xFFE8FFFF
            );
        }
    }
}
