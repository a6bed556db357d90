// Stand-in for Minecraft's ClientLevel: the level as the client sees it.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    public void tickEntities() {
        for (net.minecraft.world.entity.Entity e : java.util.List.copyOf(entities)) {
            // Passengers are ticked here like any other entity, unlike Minecraft, which ticks them
            // through their vehicle.
            if (e.isRemoved() || net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Pre(e)).isCanceled()) continue;
            e.tick();
            net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Post(e));
        }
    }
}
