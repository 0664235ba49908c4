// Stand-in for Minecraft's Biome (intermediary class_1959); not the real game.
package net.minecraft;

public final class class_1959 {
    private final float temperature;

    public class_1959(float temperature) {
        this.temperature = temperature;
    }

    public boolean method_33599(class_2338 pos, int seaLevel) {
        return temperature < 0.15F;
    }
}
