// Stand-in for Minecraft's AbstractFurnaceBlockEntity (intermediary class_2609); not the real game.
package net.minecraft;

public abstract class class_2609 {
    protected class_2371<class_1799> field_11984 = class_2371.ofSize(3, class_1799.EMPTY);
    int field_55574;
    int field_55575;
    int field_55576;
    int field_11988;

    public class_1799 getStack(int slot) {
        return field_11984.get(slot);
    }

    public void setStack(int slot, class_1799 stack) {
        field_11984.set(slot, stack);
    }

    protected int method_11200(class_9895 fuelRegistry, class_1799 fuel) {
        return fuelRegistry.getFuelTicks(fuel);
    }

    public int method_5444() {
        return 99;
    }

    public void method_5431() {
        // The stand-in host saves no chunks, so nothing is marked for saving.
    }

    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        // The stand-in host loads no recipes, so vanilla's tick only burns down the fuel already lit.
        if (furnace.field_55574 > 0 && --furnace.field_55574 == 0) {
            world.method_8652(pos, state.method_11657(class_2363.field_11105, false), 3);
        }
    }
}
