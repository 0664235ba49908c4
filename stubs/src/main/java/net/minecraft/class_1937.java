// Stand-in for Minecraft's World (intermediary class_1937); not the real game.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;

public abstract class class_1937 implements AttachmentTarget {
    final Long2ObjectOpenHashMap<class_2680> states = new Long2ObjectOpenHashMap<>();
    private final class_6880<class_1959> biome;
    private final class_9895 fuelRegistry = new class_9895();

    protected class_1937(float temperature) {
        this.biome = new class_6880.class_6883<>(class_2960.method_60654("stand_in"), new class_1959(temperature));
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos.method_10063(), class_2246.AIR.getDefaultState());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    /**
     * Flags and update depth are ignored, so no neighbor updates or block callbacks run.
     */
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        if (!method_24794(pos) || method_8320(pos).equals(state)) {
            return false;
        }
        if (state.method_26204() == class_2246.AIR) {
            states.remove(pos.method_10063());
        } else {
            states.put(pos.method_10063(), state);
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8501(pos, class_2246.AIR.getDefaultState());
    }

    public class_9895 method_61269() {
        return fuelRegistry;
    }

    public int method_8615() {
        return 63;
    }

    /**
     * Every position has the one biome built from the constructor temperature.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public boolean method_24794(class_2338 pos) {
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }
}
