// Stand-in for Minecraft's MutableText (intermediary class_5250), rendered from the mods' en_us.json; not the real game.
package net.minecraft;

import java.util.Arrays;
import net.fabricmc.loader.impl.StandInLoader;

public class class_5250 implements class_2561 {
    private final String text;
    private final Object[] args;

    class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] rendered = Arrays.stream(args).map(arg -> arg instanceof class_2561 argText ? argText.getString() : arg).toArray();
        return String.format(StandInLoader.LANG.getOrDefault(text, text), rendered);
    }
}
