// Stand-in for Minecraft's FuelRegistry (intermediary class_9895); not the real game.
package net.minecraft;

import java.util.Map;

public class class_9895 {
    private final Map<class_1792, Integer> fuelTicks = Map.of(class_1802.COAL, 1600, class_1802.LAVA_BUCKET, 20000);

    public int getFuelTicks(class_1799 stack) {
        return stack.method_7960() ? 0 : fuelTicks.getOrDefault(stack.method_7909(), 0);
    }
}
