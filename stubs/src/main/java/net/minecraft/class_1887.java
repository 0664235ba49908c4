// Stand-in for Minecraft's Enchantment (intermediary class_1887); not the real game.
package net.minecraft;

import java.util.Optional;

public final class class_1887 {
    private class_1887() {
    }

    /**
     * Only checks the data JSON exists; never reads it.
     */
    public static Optional<class_6880<class_1887>> fromDataPack(class_2960 id) {
        String file = "data/" + id.getNamespace() + "/enchantment/" + id.method_12832() + ".json";
        return ClassLoader.getSystemResource(file) == null
            ? Optional.empty()
            : Optional.of(new class_6880.class_6883<>(id, new class_1887()));
    }
}
