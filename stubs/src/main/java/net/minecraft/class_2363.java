// Stand-in for Minecraft's AbstractFurnaceBlock (intermediary class_2363); not the real game.
package net.minecraft;

import java.util.Map;

public abstract class class_2363 extends class_2248 {
    public static final class_2746 field_11105 = new class_2746("lit");

    protected class_2363() {
        super(Map.of(field_11105, false));
    }
}
