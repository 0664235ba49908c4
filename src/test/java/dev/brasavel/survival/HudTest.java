/*
 * Renders the registered HUD onto a 320 × 180 image for a client player whose method_32317 value
 * is 70, then checks the colour of two pixels in the gauge column.
 */
package dev.brasavel.survival;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.junit.jupiter.api.Test;

class HudTest extends ModTest {
    @Test
    void frostGaugeAtTheRightEdgeFillsWithFrozenTicks() {
        class_746 clientPlayer = new class_746(overworld);
        class_310.method_1551().field_1724 = clientPlayer;
        clientPlayer.method_32317(70);
        BufferedImage screen = new BufferedImage(320, 180, BufferedImage.TYPE_INT_ARGB);
        HudElementRegistry.render(new class_332(screen), class_9779.ZERO);
        // This gives x = 313 and top = 51, so the rows checked are 61 and 121.
        int x = 320 - 8 - 3 + 4;
        int top = (180 - 82) / 2 + 2;
        assertEquals(0xFF102846, screen.getRGB(x, top + 10));
        assertEquals(0xFF178DD2, screen.getRGB(x, top + 70));
    }
}
