// Stand-in for Minecraft's BlockState (intermediary class_2680); not the real game.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        super(block, values);
    }

    @Override
    protected class_2680 create(Map<class_2769<?>, Comparable<?>> values) {
        return new class_2680(owner, values);
    }

    public class_2248 method_26204() {
        return owner;
    }

    public void randomTick(class_3218 world, class_2338 pos, class_5819 random) {
        owner.method_9514(this, world, pos, random);
    }
}
