/*
 * Handles the totem animation payload by queuing the animation's client invoke onto the main
 * thread through the payload context.
 */
package org.pribevo.pr.Content.payloads;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.pribevo.pr.Content.Items.TotemOfUnlosingItemAnimation;

public class C6CClientPayloadHandler {
    public static void handle(final InvokeTotemOfUnlosingAnimationPacket data, final IPayloadContext context) {
        context.enqueueWork(TotemOfUnlosingItemAnimation::handleClientInvoke);
    }
}
