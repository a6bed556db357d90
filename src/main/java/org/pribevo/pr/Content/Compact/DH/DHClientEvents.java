package org.pribevo.pr.Content.Compact.DH;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.pribevo.pr.C6C;

/**
 * Client game-bus listeners; C6C registers them only when Distant Horizons is loaded.
 */
public class DHClientEvents {
    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel().isClientSide()) {
            C6C.LOGGER.info("Client level loaded with Distant Horizons");
        }
    }
}
