// Stand-in for Fabric API's VanillaHudElements; not the real Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
    public static final class_2960 AIR_BAR = class_2960.method_60654("air_bar");
    public static final class_2960 CHAT = class_2960.method_60654("chat");

    private VanillaHudElements() {
    }
}
