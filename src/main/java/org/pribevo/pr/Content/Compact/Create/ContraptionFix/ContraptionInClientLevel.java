package org.pribevo.pr.Content.Compact.Create.ContraptionFix;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ContraptionInClientLevel {
    /**
     * A contraption entity in a client level is not ticked until its contraption has arrived from
     * the server.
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
