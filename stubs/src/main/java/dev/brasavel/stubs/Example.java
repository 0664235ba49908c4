// Example run of the mod on the stand-in host.
package dev.brasavel.stubs;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(-0.5F);
        class_3222 player = new class_3222(server.method_30002());
        player.method_31548().setStack(0, new class_1799(class_1802.BREAD, 5));
        player.method_31548().setStack(1, new class_1799(class_1802.WATER_BUCKET, 1));
        server.method_3760().method_14571().add(player);
        for (String command : args) {
            if (!command.isBlank()) {
                server.runCommand(command, 4, feedback -> System.out.println(feedback.getString()));
            }
        }
        for (int tick = 0; tick < 120 * 20; tick++) {
            server.tick();
        }
        class_1293 frozen = player.method_6112(class_7923.field_41174.getEntry(class_2960.method_60654("eternalblizzardsurvival:frozen")).get());
        System.out.println("Frozen ticks " + player.method_32312() + ", Frozen " + (frozen == null ? 0 : frozen.method_5578() + 1)
            + ", health " + player.getHealth());
        for (int slot = 0; slot < 2; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            System.out.println(stack.method_7947() + " " + stack.method_63015().getString());
        }
        player.messages.stream().map(class_2561::getString).distinct().forEach(System.out::println);

        class_746 clientPlayer = new class_746(server.method_30002());
        clientPlayer.method_32317(player.method_32312());
        class_310.method_1551().field_1724 = clientPlayer;
        BufferedImage screen = new BufferedImage(320, 180, BufferedImage.TYPE_INT_ARGB);
        HudElementRegistry.render(new class_332(screen), class_9779.ZERO);
        ImageIO.write(screen, "png", new File("frost-hud.png"));
    }
}
