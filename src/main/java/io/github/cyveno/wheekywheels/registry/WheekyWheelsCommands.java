/*
 * Registers a game-master-only /wheekywheels command tree whose subcommands act on guinea pigs
 * around the command source's position. Every subcommand runs through run, which gathers the
 * guinea pigs in a cube around the source. If none are found it reports a failure and returns
 * zero. Otherwise it passes the list and the source to that subcommand's action and returns how
 * many pigs were found.
 */
package io.github.cyveno.wheekywheels.registry;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import java.util.List;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;

/** Demo/admin commands that surface the guinea pig's action layer. */
public final class WheekyWheelsCommands {
    /**
     * Half the side of the search cube: 16 gives a 32-block cube centred on the source.
     */
    private static final double RANGE = 16;

    private WheekyWheelsCommands() {}

    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(Commands.literal("wheekywheels")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(action("popcorn", (pigs, source) ->
                    pigs.forEach(GuineaPigEntity::popcorn)))
                .then(action("wheek", (pigs, source) ->
                    pigs.forEach(GuineaPigEntity::startWheekChorus)))
                .then(action("alarm", (pigs, source) ->
                    pigs.getFirst().raiseAlarm(source.getPosition())))
                .then(action("sleep", (pigs, source) ->
                    pigs.forEach(pig -> pig.requestNap(400))))
                .then(action("eat", (pigs, source) ->
                    pigs.forEach(pig -> pig.playIdleMotion("eat"))))
                .then(action("graze", (pigs, source) ->
                    pigs.forEach(pig -> pig.playIdleMotion("graze"))))
                .then(action("groom", (pigs, source) ->
                    pigs.forEach(pig -> pig.playIdleMotion("groom"))))
                .then(action("standoff", (pigs, source) -> {
                    // Pairs neighbouring pigs: with five pigs, pig 0 challenges 1 and pig 2
                    // challenges 3, and pig 4 is left out because 4 + 1 is not less than 5. With a
                    // single pig nothing happens, but run still reports success.
                    for (int i = 0; i + 1 < pigs.size(); i += 2) {
                        pigs.get(i).challenge(pigs.get(i + 1));
                    }
                }))
                .then(Commands.literal("hunger")
                    .then(Commands.argument("value", IntegerArgumentType.integer(0, GuineaPigEntity.MAX_HUNGER))
                        .executes(context -> run(context, (pigs, source) -> {
                            int value = IntegerArgumentType.getInteger(context, "value");
                            pigs.forEach(pig -> pig.setHunger(value));
                        }))))));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> action(
        String name, BiConsumer<List<GuineaPigEntity>, CommandSourceStack> action
    ) {
        // Wraps an action in a literal that runs through run, so every simple subcommand shares
        // the same search and feedback.
        return Commands.literal(name).executes(context -> run(context, action));
    }

    private static int run(
        CommandContext<CommandSourceStack> context,
        BiConsumer<List<GuineaPigEntity>, CommandSourceStack> action
    ) {
        CommandSourceStack source = context.getSource();
        // AABB.ofSize takes full widths, so RANGE * 2 reaches RANGE blocks each way; the cube's
        // corners lie farther than RANGE from the source.
        List<GuineaPigEntity> guineaPigs = source.getLevel().getEntitiesOfClass(
            GuineaPigEntity.class, AABB.ofSize(source.getPosition(), RANGE * 2, RANGE * 2, RANGE * 2));
        if (guineaPigs.isEmpty()) {
            source.sendFailure(Component.literal("No guinea pigs within " + (int) RANGE + " blocks"));
            return 0;
        }
        action.accept(guineaPigs, source);
        // Passing false keeps the success message from being broadcast to other operators.
        source.sendSuccess(() -> Component.literal("Guinea pigs: " + guineaPigs.size()), false);
        // Returns the number of pigs found, even for actions such as alarm that affect only one of
        // them.
        return guineaPigs.size();
    }
}
