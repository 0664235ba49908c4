// Stand-in for Fabric API's HudElementRegistry; not the real Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final List<Map.Entry<class_2960, HudElement>> ELEMENTS = new ArrayList<>();

    static {
        // Only two vanilla IDs are seeded, each drawing nothing; Fabric's registry holds every
        // vanilla layer with its real renderer.
        for (class_2960 id : List.of(VanillaHudElements.AIR_BAR, VanillaHudElements.CHAT)) {
            ELEMENTS.add(Map.entry(id, (context, tickCounter) -> { }));
        }
    }

    private HudElementRegistry() {
    }

    public static void attachElementAfter(class_2960 afterThis, class_2960 id, HudElement element) {
        for (int i = 0; i < ELEMENTS.size(); i++) {
            if (ELEMENTS.get(i).getKey().equals(afterThis)) {
                ELEMENTS.add(i + 1, Map.entry(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + afterThis);
    }

    public static void render(class_332 context, class_9779 tickCounter) {
        for (Map.Entry<class_2960, HudElement> element : ELEMENTS) {
            element.getValue().render(context, tickCounter);
        }
    }
}
