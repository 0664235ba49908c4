// Stand-in for Fabric Loader: a premain agent that applies the mods' mixins with the real Mixin library; not the real loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public final class StandInLoader {
    public static final Map<String, String> LANG = new HashMap<>();
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static final Set<String> STARTED = new HashSet<>();
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
    static IMixinTransformerFactory factory;

    private StandInLoader() {
    }

    /**
     * Fabric Loader starts the game through its own class loader, not a premain agent; here mixins
     * are applied by a java.lang.instrument transformer over the system class path.
     */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            JsonObject mod = read(url.openStream()).getAsJsonObject();
            MODS.add(mod);
            InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                for (Map.Entry<String, JsonElement> entry : read(lang).getAsJsonObject().entrySet()) {
                    LANG.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Bootstrap-loaded classes, redefinitions, Mixin's own packages and any class
                // loaded during a transform on this thread pass through unchanged.
                if (loader == null || redefined != null || BUSY.get() || name.startsWith("org/spongepowered/")) {
                    return null;
                }
                BUSY.set(true);
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable error) {
                    error.printStackTrace();
                    // A failed transform halts the JVM with status 1 and skips shutdown hooks.
                    Runtime.getRuntime().halt(1);
                    return null;
                } finally {
                    BUSY.set(false);
                }
            }
        });
    }

    public static synchronized void start(boolean client) {
        List<String> entrypoints = client ? List.of("main", "client") : List.of("main");
        for (String entrypoint : entrypoints) {
            // Each entrypoint key runs at most once per JVM, and a client start also runs main.
            if (!STARTED.add(entrypoint)) {
                continue;
            }
            for (JsonObject mod : MODS) {
                JsonObject all = mod.getAsJsonObject("entrypoints");
                if (all == null || !all.has(entrypoint)) {
                    continue;
                }
                for (JsonElement name : all.getAsJsonArray(entrypoint)) {
                    try {
                        Object instance = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        if (instance instanceof net.fabricmc.api.ModInitializer initializer) {
                            initializer.onInitialize();
                        } else {
                            ((net.fabricmc.api.ClientModInitializer) instance).onInitializeClient();
                        }
                    } catch (ReflectiveOperationException error) {
                        throw new IllegalStateException("Could not start " + name, error);
                    }
                }
            }
        }
    }

    private static JsonElement read(InputStream in) throws java.io.IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }
}
