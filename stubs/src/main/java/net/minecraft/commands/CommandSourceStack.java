// Stand-in for the game's command source: where a command runs, its permission, and where its
// feedback goes.
package net.minecraft.commands;

import java.util.function.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerLevel getLevel, Vec3 getPosition, int permission, Consumer<Component> feedback) {
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { feedback.accept(message.get()); }

    public void sendFailure(Component message) { feedback.accept(message); }
}
