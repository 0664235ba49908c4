// Stand-in for Minecraft's PlayerEntity (intermediary class_1657); not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public class_1934 gameMode = class_1934.field_9215;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hungerManager = new class_1702();

    protected class_1657(class_1937 world) {
        super(world);
    }

    /**
     * Messages are only collected in the list, overlay or not.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1934 method_68876() {
        return gameMode;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
