// Stand-in for Minecraft's IceBlock (intermediary class_2386); not the real game.
package net.minecraft;

public class class_2386 extends class_2248 {
    public static class_2680 method_51170() {
        return class_2246.WATER.getDefaultState();
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The stand-in has no light engine, so ice melts as vanilla's does in bright block light.
        method_10275(state, world, pos);
    }

    protected void method_10275(class_2680 state, class_1937 world, class_2338 pos) {
        world.method_8501(pos, method_51170());
    }
}
