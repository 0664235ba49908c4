// Stand-in for Minecraft's WorldChunk (intermediary class_2818); not the real game.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

public class class_2818 {
    private final class_3218 world;
    private final class_1923 pos;

    public class_2818(class_3218 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_1923 method_12004() {
        return pos;
    }

    public void method_51525(Predicate<class_2680> predicate, BiConsumer<class_2338, class_2680> consumer) {
        // Tests only positions in the world's state map, not every block as vanilla does.
        world.states.long2ObjectEntrySet().forEach(entry -> {
            class_2338 blockPos = class_2338.fromLong(entry.getLongKey());
            if (class_1923.method_37232(blockPos) == pos.method_8324() && predicate.test(entry.getValue())) {
                consumer.accept(blockPos, entry.getValue());
            }
        });
    }
}
