// Stand-in for Minecraft's AbstractFurnaceScreenHandler (intermediary class_1720); not the real game.
package net.minecraft;

public abstract class class_1720 {
    protected boolean method_7640(class_1799 stack) {
        // The stand-in host loads no recipes, so no stack is smeltable.
        return false;
    }
}
