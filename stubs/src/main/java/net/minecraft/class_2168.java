// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168); not the real game.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final Consumer<class_2561> output;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, Consumer<class_2561> output, int permissionLevel) {
        this.server = server;
        this.output = output;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // The broadcastToOps flag is ignored here, while the game also relays such feedback to
        // other operators.
        output.accept(feedbackSupplier.get());
    }
}
