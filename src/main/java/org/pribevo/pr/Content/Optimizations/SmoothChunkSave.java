package org.pribevo.pr.Content.Optimizations;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

// Writes each server level's changed chunks after every tick, so saves and unloads (ChunkMapMixin) find little left
public class SmoothChunkSave {
    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (event.getLevel() instanceof ServerLevel level && !level.noSave) {
            level.getChunkSource().save(false);
        }
    }
}
