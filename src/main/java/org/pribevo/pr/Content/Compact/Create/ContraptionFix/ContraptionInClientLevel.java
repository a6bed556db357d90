package org.pribevo.pr.Content.Compact.Create.ContraptionFix;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Game-bus listeners for Create contraption entities in a client level.
 */
public class ContraptionInClientLevel {
    /**
     * A contraption entity in a client level is not ticked until its contraption has arrived from
     * the server; server-side contraption entities tick as before.
     */
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof AbstractContraptionEntity contraptionEntity
                && contraptionEntity.level().isClientSide()
                && contraptionEntity.getContraption() == null) {
            event.setCanceled(true);
        }
    }
}
