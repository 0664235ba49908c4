// Stand-in for Minecraft's PlayerInventory (intermediary class_1661); not the real game.
package net.minecraft;

public class class_1661 {
    private final class_2371<class_1799> main = class_2371.ofSize(36, class_1799.EMPTY);

    public int method_5439() {
        return main.size();
    }

    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    public void setStack(int slot, class_1799 stack) {
        main.set(slot, stack);
    }
}
