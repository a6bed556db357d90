// Stand-in for the network connection to players' clients: payloads registered for clients, what each player received, its client handling them.
package standin;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PayloadChannel {
    private record ToClient(StreamCodec<ByteBuf, CustomPacketPayload> codec, IPayloadHandler<CustomPacketPayload> handler) {}

    private static final Map<ResourceLocation, ToClient> TO_CLIENT = new ConcurrentHashMap<>();
    private static final Map<UUID, List<CustomPacketPayload>> RECEIVED = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerToClient(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type.id(), new ToClient((StreamCodec<ByteBuf, CustomPacketPayload>) codec, (IPayloadHandler<CustomPacketPayload>) handler));
    }

    public static void send(Player player, CustomPacketPayload payload) {
        ToClient to = TO_CLIENT.get(payload.type().id());
        ByteBuf wire = Unpooled.buffer();
        if (to != null) to.codec().encode(wire, payload);
        received(player).add(to == null ? payload : to.codec().decode(wire));
    }

    public static List<CustomPacketPayload> received(Player player) {
        return RECEIVED.computeIfAbsent(player.getUUID(), k -> new CopyOnWriteArrayList<>());
    }

    public static void handleOnClient(Player player) throws InterruptedException {
        List<CompletableFuture<Void>> work = new CopyOnWriteArrayList<>();
        IPayloadContext context = task -> { CompletableFuture<Void> f = Minecraft.getInstance().submit(task); work.add(f); return f; };
        for (CustomPacketPayload payload : received(player)) {
            ToClient to = TO_CLIENT.get(payload.type().id());
            if (to == null) continue;
            received(player).remove(payload);
            Thread io = new Thread(() -> to.handler().handle(payload, context), "Netty Client IO");
            io.start();
            io.join();
        }
        work.forEach(CompletableFuture::join);
    }
}
