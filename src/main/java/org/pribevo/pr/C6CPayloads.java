/*
 * Registers the mod's network payloads, version "1". The only one is the totem of unlosing
 * animation packet: it is decoded with its stream codec and passed to the client-side handler.
 */
package org.pribevo.pr;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.pribevo.pr.Content.payloads.C6CClientPayloadHandler;
import org.pribevo.pr.Content.payloads.InvokeTotemOfUnlosingAnimationPacket;

public class C6CPayloads {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        // playToClient registers the packet for the server-to-client direction only.
        registrar.playToClient(
                InvokeTotemOfUnlosingAnimationPacket.TYPE,
                InvokeTotemOfUnlosingAnimationPacket.STREAM_CODEC,
                C6CClientPayloadHandler::handle
        );
    }

}
