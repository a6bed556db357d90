package org.pribevo.pr.mixin.L2;

import dev.xkmc.l2hostility.content.logic.MobDifficultyCollector;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the player a collector was made for (TraitManagerMixin checks its trial omen).
 */
@Mixin(value = MobDifficultyCollector.class, remap = false)
public interface MobDifficultyCollectorAccessor {
    @Accessor("player")
    ServerPlayer getPlayer();
}
