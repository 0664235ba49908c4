/*
 * Runs a survival layer in which each player's frost value builds up under a climate-driven cold
 * and is shown through the vanilla freeze counter and a custom Frozen status effect. At the end of
 * every server tick, the overworld's stage is read from a persistent attachment. Every 20 ticks,
 * tickClimate advances or rerolls the stage and updatePlayerFrost recomputes each player's frost
 * from stage exposure, armour insulation, wetness, hunger and nearby heat. The vanilla freeze
 * counter is rewritten from frost on every tick. Commands under /weather force a stage for a fixed
 * time, and /disable freeze and /enable freeze toggle one shared in-memory flag.
 */
package dev.brasavel.survival;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BrasaVelSurvival implements ModInitializer {
    /**
     * Namespace for every identifier built by id() and for the logger; the client also uses it for
     * its HUD element id.
     */
    public static final String MOD_ID = "eternalblizzardsurvival";

    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Upper bound of the frost scale; reaching it triggers handleFullFrost and gives the Frozen
     * effect at amplifier 1.
     */
    private static final int MAX_FROST = 1_000;

    /**
     * Vanilla freeze-counter value that full frost maps to. Frost scales linearly, so 500 frost
     * gives round(0.5 * 140) = 70 ticks, and the client divides by the same 140.
     */
    private static final int VANILLA_MAX_FROZEN_TICKS = 140;

    /**
     * Frost at or above this, but under MAX_FROST, gives the Frozen effect at amplifier 0.
     */
    private static final int FROZEN_I_THRESHOLD = 700;

    /**
     * Length of a forced stage, counted down by one each second in tickClimate.
     */
    private static final int FORCED_CLIMATE_SECONDS = 600;

    /**
     * Id of the enchantment whose level adds insulation in warmthLevel.
     */
    private static final class_2960 WARMTH_ID = id("warmth");

    /**
     * Registers the Frozen effect with a -0.15 modifier on the attribute class_5134.field_23719;
     * within this class it is added and removed only by updateFrozenStatus.
     */
    private static final class_6880<class_1291> FROZEN_EFFECT = class_2378.method_47985(
        class_7923.field_41174,
        id("frozen"),
        new FrozenStatusEffect()
            .method_5566(
                class_5134.field_23719,
                id("effect.frozen"),
                -0.15D,
                class_1322.class_1323.field_6331
            )
    );

    /**
     * Per-player frost in 0..MAX_FROST, persisted as an int and starting at 0.
     */
    private static final AttachmentType<Integer> FROST =
        AttachmentRegistry.create(
            id("frost"),
            builder -> builder
                .initializer(() -> 0)
                .persistent(Codec.INT)
        );

    /**
     * Overworld climate stage stored as an enum ordinal; -1 means no stage yet, which fromOrdinal
     * turns into null so the first climate tick rolls one.
     */
    private static final AttachmentType<Integer> CLIMATE_STAGE =
        AttachmentRegistry.create(
            id("climate_stage"),
            builder -> builder
                .initializer(() -> -1)
                .persistent(Codec.INT)
        );

    /**
     * Seconds left in the current stage; 0 or less makes the next climate tick roll a new stage.
     */
    private static final AttachmentType<Integer> CLIMATE_REMAINING =
        AttachmentRegistry.create(
            id("climate_remaining_seconds"),
            builder -> builder
                .initializer(() -> 0)
                .persistent(Codec.INT)
        );

    /**
     * Counts end-of-tick calls in memory only; the 10-, 20- and 40-tick schedules are modulo tests
     * on it.
     */
    private static long serverTicks;

    /**
     * When true, frost is zeroed every tick for every online player and addFrost does nothing; it
     * is a plain field, so a restart sets it back to false.
     */
    private static boolean freezeDisabled = false;

    @Override
    public void onInitialize() {
        HeatScanner.initialize();
        registerClimateCommands();

        // Everything else runs from this end-of-tick hook: climate, frost, the freeze counter and
        // snow particles.
        ServerTickEvents.END_SERVER_TICK.register(BrasaVelSurvival::onEndServerTick);

        LOGGER.info(
            "Eternal Blizzard Survival initialized: frost, climate, heat and insulation enabled"
        );
    }

    private static void registerClimateCommands() {
        // Runs on each command registration; the freeze commands are added first so they exist
        // even when the /weather node is missing and the aliases are skipped.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerFreezeCommands(dispatcher);

            CommandNode<class_2168> weather =
                dispatcher.getRoot().getChild("weather");

            if (weather == null) {
                LOGGER.warn("Could not extend /weather because its Vanilla command node is missing");
                return;
            }

            // Each alias becomes a literal child of /weather, e.g. /weather blizzard; light and
            // heavy snow each get two names.
            addClimateAliases(weather, ClimateStage.CALM, "calm");
            addClimateAliases(weather, ClimateStage.LIGHT_SNOW, "low_snow", "light_snow");
            addClimateAliases(weather, ClimateStage.HEAVY_SNOW, "medium_snow", "heavy_snow");
            addClimateAliases(weather, ClimateStage.BLIZZARD, "blizzard");
        });
    }

    /**
     * Adds each name as an argumentless literal under /weather that forces the given stage; names
     * already present are skipped so existing subcommands are not replaced.
     */
    private static void addClimateAliases(
        CommandNode<class_2168> weather,
        ClimateStage stage,
        String... names
    ) {
        for (String name : names) {
            if (weather.getChild(name) != null) {
                continue;
            }

            LiteralArgumentBuilder<class_2168> alias =
                LiteralArgumentBuilder.<class_2168>literal(name)
                    .executes(context ->
                        forceClimate(context.getSource(), stage)
                    );

            weather.addChild(alias.build());
        }
    }

    /**
     * Writes both climate attachments and applies vanilla weather at once instead of waiting for
     * the next climate tick; tickClimate then counts the 600 seconds down starting with its next
     * call. Feedback goes to the source with the broadcast flag set, and 1 is returned as the
     * success count.
     */
    private static int forceClimate(class_2168 source, ClimateStage stage) {
        class_3218 level = source.method_9211().method_30002();

        AttachmentTarget target = attachments(level);

        target.setAttached(CLIMATE_STAGE, stage.ordinal());
        target.setAttached(CLIMATE_REMAINING, FORCED_CLIMATE_SECONDS);

        applyVanillaWeather(level, stage, FORCED_CLIMATE_SECONDS);

        source.method_9226(
            () -> class_2561.method_43469(
                "message.eternalblizzardsurvival.climate_forced",
                stage.displayName
            ),
            true
        );

        LOGGER.info(
            "Climate forced to {} for {} seconds",
            stage.displayName,
            FORCED_CLIMATE_SECONDS
        );

        return 1;
    }

    /**
     * Within a tick the order is: read the stage; on every 20th tick advance the climate and
     * update frost; sync every player's freeze counter; on every 10th tick spawn snow. So frost
     * changes once per second while the counter sync runs every tick.
     */
    private static void onEndServerTick(MinecraftServer server) {
        serverTicks++;

        class_3218 level = server.method_30002();

        // May be null before the first climate tick; on ticks divisible by 20, tickClimate
        // replaces it within the same tick.
        ClimateStage stage = getClimateStage(level);

        if (serverTicks % 20L == 0L) {
            stage = tickClimate(level, stage);

            for (class_3222 player : server.method_3760().method_14571()) {
                updatePlayerFrost(player, level, stage);
            }
        }

        for (class_3222 player : server.method_3760().method_14571()) {
            synchronizeVanillaFreezeEffect(player, level);
        }

        // Uses the stage just rerolled when this tick also ran tickClimate; on other ticks it is
        // the stored stage.
        if (stage != null && stage.particleCount > 0 && serverTicks % 10L == 0L) {
            spawnAdditionalSnow(level, stage);
        }
    }

    /**
     * Advances the climate by one second. A null stage or no seconds left rolls a new weighted
     * stage and duration; otherwise one second is taken off. Weather is reapplied on a change and
     * whenever the remaining seconds are a multiple of 30, e.g. 61 drops to 60 and the duration is
     * reset to 1200 ticks. Dropping from 1 to 0 also matches, so weather gets the 40-tick minimum
     * and the next call rerolls.
     */
    private static ClimateStage tickClimate(class_3218 level, ClimateStage currentStage) {
        AttachmentTarget target = attachments(level);

        int remainingSeconds = target.getAttachedOrElse(CLIMATE_REMAINING, 0);

        boolean stageChanged =
            currentStage == null || remainingSeconds <= 0;

        if (stageChanged) {
            currentStage = ClimateStage.weightedRandom();
            remainingSeconds = currentStage.randomDurationSeconds();

            target.setAttached(CLIMATE_STAGE, currentStage.ordinal());

            LOGGER.info(
                "Climate changed to {} for {} seconds",
                currentStage.displayName,
                remainingSeconds
            );
        } else {
            remainingSeconds--;
        }

        target.setAttached(CLIMATE_REMAINING, remainingSeconds);

        if (stageChanged || remainingSeconds % 30 == 0) {
            applyVanillaWeather(level, currentStage, remainingSeconds);
        }

        return currentStage;
    }

    /**
     * Package-visible so other classes can read the stage; returns null while the stored ordinal
     * is -1 or out of range.
     */
    static ClimateStage getClimateStage(class_3218 level) {
        int ordinal = attachments(level).getAttachedOrElse(CLIMATE_STAGE, -1);

        return ClimateStage.fromOrdinal(ordinal);
    }

    /**
     * Maps the stage to 0..3 by ordinal, so calm and no stage both give 0 and blizzard gives 3;
     * reordering ClimateStage changes these numbers.
     */
    public static int getSnowIntensity(class_3218 level) {
        ClimateStage stage = getClimateStage(level);

        return stage == null ? 0 : stage.ordinal();
    }

    /**
     * Snowing stages get rain for the remaining time and calm gets clear weather, both without
     * thunder. The 40-tick floor keeps the duration positive when 0 seconds remain.
     */
    private static void applyVanillaWeather(
        class_3218 level,
        ClimateStage stage,
        int remainingSeconds
    ) {
        int ticks = Math.max(40, remainingSeconds * 20);

        if (stage.isSnowing()) {
            level.method_27910(0, ticks, true, false);
        } else {
            level.method_27910(ticks, 0, false, false);
        }
    }

    /**
     * Recomputes one player's frost once per second. Players outside survival mode reset to zero,
     * and players outside the overworld, or with no stage yet, thaw by 15. Otherwise the stage's
     * exposure is raised for wet or powder-snow players, scaled by hunger and by the uncovered
     * share of insulation, and reduced by the strongest nearby heat. The result is multiplied by
     * 10 and rounded into integer frost.
     */
    private static void updatePlayerFrost(
        class_3222 player,
        class_3218 level,
        ClimateStage stage
    ) {
        if (freezeDisabled) {
            clearPlayerFreeze(player);
            return;
        }

        AttachmentTarget target = attachments(player);

        if (player.method_68876() != class_1934.field_9215) {
            target.setAttached(FROST, 0);
            player.method_32317(0);
            updateFrozenStatus(player, 0);
            return;
        }

        int frost = target.getAttachedOrElse(FROST, 0);

        if (player.method_51469() != level || stage == null) {
            // Outside the climate-controlled world frost slowly thaws.
            frost = Math.max(0, frost - 15);
            target.setAttached(FROST, frost);
            updateFrozenStatus(player, frost);
            return;
        }

        // Example: blizzard 1.10 with full hunger, no armour and no heat gives 11 frost a second,
        // so 0 to 1000 takes about 91 seconds; four plain leather pieces (0.64 insulation) cut
        // this to round(3.96) = 4.
        double exposure = stage.frostPerSecond;

        double insulation = calculateInsulation(player);

        boolean wet = player.method_5799();
        boolean powderSnow = player.field_28628;

        // Being wet raises exposure to at least 2.20 and halves insulation; with powder snow as
        // well, insulation is quartered and exposure is at least 3.00.
        if (wet) {
            exposure = Math.max(exposure, 2.20D);
            insulation *= 0.50D;
        }

        if (powderSnow) {
            exposure = Math.max(exposure, 3.00D);
            insulation *= 0.50D;
        }

        // Clamped to 0..20 before hungerColdMultiplier picks a band.
        int hungerLevel = clamp(
            player.method_7344().method_7586(),
            0,
            20
        );

        double hungerMultiplier = hungerColdMultiplier(hungerLevel);

        // The cap is applied again after the wet and powder-snow halving, so at least 15% of
        // exposure always gets through.
        double insulationFactor = 1.0D - Math.min(0.85D, insulation);

        double frostPerSecond =
            exposure * hungerMultiplier * insulationFactor;

        double heatReduction = HeatScanner.strongestHeat(
            player.method_51469(),
            player.method_24515()
        );

        // If heat exceeds the cold, the delta is negative and frost thaws; e.g. 0.40 cold against
        // 1.00 heat gives round(-6.0) = -6 a second.
        double frostDeltaPerSecond = frostPerSecond - heatReduction;

        // Very small rates add nothing: calm at 0.12 with 0.85 insulation is 0.018, which times 10
        // rounds to 0.
        int frostDelta = (int) Math.round(frostDeltaPerSecond * 10.0D);

        frost = clamp(frost + frostDelta, 0, MAX_FROST);

        target.setAttached(FROST, frost);

        updateFrozenStatus(player, frost);

        // Stays true on every second frost sits at the cap, so handleFullFrost repeats until frost
        // drops.
        if (frost >= MAX_FROST) {
            handleFullFrost(player, level);
        }
    }

    /**
     * Amplifier 1 at MAX_FROST, 0 from 700, and no effect below that. An effect with a different
     * amplifier is removed first so the new level replaces it. The 60-tick effect is renewed once
     * 30 or fewer ticks remain, and with calls every 20 ticks it is renewed before it runs out.
     */
    private static void updateFrozenStatus(class_3222 player, int frost) {
        int amplifier =
            frost >= MAX_FROST
                ? 1
                : frost >= FROZEN_I_THRESHOLD
                    ? 0
                    : -1;

        class_1293 current =
            player.method_6112(FROZEN_EFFECT);

        if (amplifier < 0) {
            if (current != null) {
                player.method_6016(FROZEN_EFFECT);
            }
            return;
        }

        if (current != null && current.method_5578() != amplifier) {
            player.method_6016(FROZEN_EFFECT);
            current = null;
        }

        if (current == null || current.method_5584() <= 30) {
            player.method_6092(new class_1293(
                FROZEN_EFFECT,
                60,
                amplifier,
                false,
                false,
                true
            ));
        }
    }

    /**
     * Called once per second while frost is at the cap, and only on ticks divisible by 20, so the
     * 40-tick test passes on every other call and 1.0 damage lands every two seconds.
     * FrozenItems.freezeInventory runs on every call, and the message is sent only when it reports
     * more than zero items.
     */
    private static void handleFullFrost(class_3222 player, class_3218 level) {
        if (serverTicks % 40L == 0L) {
            player.method_64397(level, player.method_48923().method_48836(), 1.0F);
        }

        int frozenItems = FrozenItems.freezeInventory(player);

        if (frozenItems > 0) {
            player.method_7353(
                class_2561.method_43469(
                    "message.eternalblizzardsurvival.supplies_froze",
                    frozenItems
                ),
                true
            );
        }
    }

    /**
     * Adds frost outside the per-second update. It is ignored while freezing is disabled, for
     * non-positive amounts and outside survival mode. The vanilla counter is updated at once (500
     * frost gives 70 ticks), and the Frozen effect follows on the next per-second update.
     */
    public static void addFrost(class_3222 player, int amount) {
        if (freezeDisabled) {
            return;
        }

        if (amount <= 0 || player.method_68876() != class_1934.field_9215) {
            return;
        }

        AttachmentTarget target = attachments(player);

        int frost = target.getAttachedOrElse(FROST, 0);

        frost = clamp(frost + amount, 0, MAX_FROST);

        target.setAttached(FROST, frost);

        player.method_32317(Math.round(frost / (float) MAX_FROST * VANILLA_MAX_FROZEN_TICKS));
    }

    /**
     * Sums insulation over four equipment slots and caps the total at 0.85; four plain leather
     * pieces give 0.64, and six warmth levels spread across them reach the cap.
     */
    private static double calculateInsulation(class_3222 player) {
        double total = 0.0D;

        total += armorInsulation(player.method_6118(class_1304.field_6166));
        total += armorInsulation(player.method_6118(class_1304.field_6172));
        total += armorInsulation(player.method_6118(class_1304.field_6174));
        total += armorInsulation(player.method_6118(class_1304.field_6169));

        return Math.min(0.85D, total);
    }

    /**
     * Base insulation comes from the prefix of the item id's path: leather is highest, followed by
     * netherite down to golden. turtle_helmet needs an exact match, and anything else gives 0.
     * Each warmth level adds 0.035, so a leather piece with warmth II gives 0.16 + 0.07 = 0.23.
     */
    private static double armorInsulation(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return 0.0D;
        }

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());

        String path = itemId == null ? "" : itemId.method_12832();

        double base;

        if (path.startsWith("leather_")) {
            base = 0.160D;
        } else if (path.startsWith("netherite_")) {
            base = 0.075D;
        } else if (path.startsWith("diamond_")) {
            base = 0.055D;
        } else if (path.startsWith("iron_")) {
            base = 0.040D;
        } else if (path.startsWith("copper_")) {
            base = 0.035D;
        } else if (path.startsWith("chainmail_")) {
            base = 0.030D;
        } else if (path.startsWith("golden_")) {
            base = 0.025D;
        } else if (path.equals("turtle_helmet")) {
            base = 0.060D;
        } else {
            base = 0.0D;
        }

        return base + warmthLevel(stack) * 0.035D;
    }

    /**
     * Returns the level of the first enchantment on the stack whose id equals WARMTH_ID, or 0 when
     * none matches.
     */
    private static int warmthLevel(class_1799 stack) {
        for (Object2IntMap.Entry<class_6880<class_1887>> entry :
            class_1890.method_57532(stack).method_57539()) {

            if (entry.getKey().method_40226(WARMTH_ID)) {
                return entry.getIntValue();
            }
        }

        return 0;
    }

    /**
     * Food-level bands: 16 to 20 gives 1.00, 11 to 15 gives 1.35, 6 to 10 gives 1.70, and 0 to 5
     * doubles the cold.
     */
    private static double hungerColdMultiplier(int hunger) {
        if (hunger > 15) {
            return 1.00D;
        }

        if (hunger > 10) {
            return 1.35D;
        }

        if (hunger > 5) {
            return 1.70D;
        }

        return 2.00D;
    }

    /**
     * Runs every tick and overwrites the vanilla freeze counter from frost, e.g. 700 frost gives
     * round(0.7 * 140) = 98 ticks, which is what the client bar reads. Players outside survival
     * mode or outside the overworld get 0, and disabled freezing clears frost, counter and effect.
     */
    private static void synchronizeVanillaFreezeEffect(
        class_3222 player,
        class_3218 level
    ) {
        if (freezeDisabled) {
            clearPlayerFreeze(player);
            return;
        }

        if (player.method_68876() != class_1934.field_9215 || player.method_51469() != level) {
            player.method_32317(0);
            return;
        }

        int frost = attachments(player).getAttachedOrElse(FROST, 0);

        int ticks = Math.round(frost / (float) MAX_FROST * VANILLA_MAX_FROZEN_TICKS);

        player.method_32317(ticks);
    }

    /**
     * For each player in the level with sky visible above the block over their feet, sends
     * stage.particleCount particles to that player, centred 4 blocks above them with offsets of 7,
     * 3 and 7.
     */
    private static void spawnAdditionalSnow(class_3218 level, ClimateStage stage) {
        for (class_3222 player : level.method_18456()) {
            if (!level.method_24794(player.method_24515().method_10084())) {
                continue;
            }

            level.method_14166(
                player,
                class_2398.field_28013,
                true,
                true,
                player.method_23317(),
                player.method_23318() + 4.0D,
                player.method_23321(),
                stage.particleCount,
                7.0D,
                3.0D,
                7.0D,
                0.02D
            );
        }
    }

    /**
     * Relies on Fabric making levels and entities implement AttachmentTarget; any other holder
     * fails the cast with ClassCastException.
     */
    private static AttachmentTarget attachments(Object holder) {
        return (AttachmentTarget) holder;
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Zeroes frost, the vanilla counter and the Frozen effect; while freezing is disabled this
     * runs every tick for each player.
     */
    private static void clearPlayerFreeze(class_3222 player) {
        attachments(player).setAttached(FROST, 0);
        player.method_32317(0);
        updateFrozenStatus(player, 0);
    }

    /**
     * Both handlers only flip the shared flag, and synchronizeVanillaFreezeEffect reads it on the
     * very next tick.
     */
    private static int disableFreezeCommand(CommandContext<class_2168> context)
            throws CommandSyntaxException {
        freezeDisabled = true;
        return 1;
    }

    private static int enableFreezeCommand(CommandContext<class_2168> context)
            throws CommandSyntaxException {
        freezeDisabled = false;
        return 1;
    }

    /**
     * Builds /disable freeze and /enable freeze with the permission-level-2 requirement on the
     * outer literal, so lower sources cannot reach either subcommand.
     */
    private static void registerFreezeCommands(CommandDispatcher<class_2168> dispatcher) {
        CommandNode<class_2168> root = dispatcher.getRoot();

        CommandNode<class_2168> disableRoot =
            LiteralArgumentBuilder.<class_2168>literal("disable")
                .requires(source -> source.method_9259(2)).build();
        disableRoot.addChild(LiteralArgumentBuilder.<class_2168>literal("freeze")
            .executes(BrasaVelSurvival::disableFreezeCommand)
            .build());
        root.addChild(disableRoot);

        CommandNode<class_2168> enableRoot =
            LiteralArgumentBuilder.<class_2168>literal("enable")
                .requires(source -> source.method_9259(2)).build();
        enableRoot.addChild(LiteralArgumentBuilder.<class_2168>literal("freeze")
            .executes(BrasaVelSurvival::enableFreezeCommand)
            .build());
        root.addChild(enableRoot);
    }

    /**
     * Adds nothing beyond its category and colour; the modifier is attached where the effect is
     * registered.
     */
    private static final class FrozenStatusEffect extends class_1291 {
        private FrozenStatusEffect() {
            super(class_4081.field_18272, 0x79DFFF);
        }
    }
}
