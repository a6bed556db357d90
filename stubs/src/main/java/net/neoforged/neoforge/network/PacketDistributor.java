// Stand-in for NeoForge's PacketDistributor: sends payloads from the server to players' clients.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        standin.PayloadChannel.send(player, payload);
        for (CustomPacketPayload p : payloads) standin.PayloadChannel.send(player, p);
    }
}
