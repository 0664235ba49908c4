// Stand-in for Minecraft's Item (intermediary class_1792); not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    final Map<class_9331<?>, Object> components = new HashMap<>();
    final int maxCount;
    private final class_1792 recipeRemainder;

    public class_1792(int maxCount, class_4174 food, class_1792 recipeRemainder) {
        this.maxCount = maxCount;
        this.recipeRemainder = recipeRemainder;
        if (food != null) {
            components.put(class_9334.field_50075, food);
        }
    }

    public class_1799 method_7858() {
        return recipeRemainder == null ? class_1799.EMPTY : new class_1799(recipeRemainder, 1);
    }

    /**
     * Names are the registry path in title case, e.g. water_bucket gives Water Bucket,
     * untranslated.
     */
    public class_2561 getName() {
        StringBuilder name = new StringBuilder();
        for (String word : class_7923.field_41178.method_10221(this).method_12832().split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return class_2561.method_43470(name.toString());
    }
}
