// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304); not the real game.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 EMPTY = new class_9304(Map.of());
    private final Object2IntOpenHashMap<class_6880<class_1887>> enchantments;

    public class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
        // Levels are taken without any range check in this stub, unlike Minecraft, which rejects
        // levels outside 0 to 255.
        this.enchantments = new Object2IntOpenHashMap<>(enchantments);
    }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return enchantments.object2IntEntrySet();
    }
}
