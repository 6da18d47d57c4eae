/*
 * Carries an empty request from a client to the server to honk the vehicle it rides. init
 * registers the payload type and a global receiver, and the receiver passes the sending player to
 * honk, which checks that player's vehicle and controller.
 */
package io.github.cyveno.wheekywheels.network;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/** The client asks the server to honk with the guinea pig it is riding. */
public record HonkPayload() implements CustomPacketPayload {
    public static final Type<HonkPayload> TYPE = new Type<>(WheekyWheels.id("honk"));
    public static final StreamCodec<RegistryFriendlyByteBuf, HonkPayload> CODEC =
        StreamCodec.unit(new HonkPayload());

    @Override
    public Type<HonkPayload> type() {
        return TYPE;
    }

    public static void init() {
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TYPE,
            (payload, context) -> honk(context.player()));
    }

    public static void honk(ServerPlayer player) {
        // A player who is not the controlling passenger, or who rides something else or nothing,
        // causes no honk.
        if (player.getVehicle() instanceof GuineaPigEntity guineaPig
            && guineaPig.getControllingPassenger() == player) {
            guineaPig.honk();
        }
    }
}
