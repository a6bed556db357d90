package org.pribevo.pr.Content.Compact.L2;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.pribevo.pr.C6C;

/**
 * Game-bus events of the L2 Hostility compat. The curse curios' own hooks are called by L2
 * Hostility itself; this only reports at server start that they are active.
 */
public class L2Events {
    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        C6C.LOGGER.info("L2 Hostility compat: c6c curse curios active");
    }
}
