// Stand-in for Minecraft's Block (intermediary class_2248); not the real game.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    public static final class_2769<Integer> AGE = new class_2769<>("age");
    private static final int MAX_AGE = 7;
    private final class_2680 defaultState;

    public class_2248() {
        this(Map.of());
    }

    public class_2248(Map<class_2769<?>, Comparable<?>> defaultValues) {
        this.defaultState = new class_2680(this, defaultValues);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /**
     * All plants here share one age capped at 7, while the game gives each plant its own age
     * range.
     */
    protected void grow(class_2680 state, class_3218 world, class_2338 pos) {
        Integer age = state.get(AGE);
        int next = age == null ? 1 : age + 1;
        if (next <= MAX_AGE) {
            world.method_8501(pos, state.method_11657(AGE, next));
        }
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
