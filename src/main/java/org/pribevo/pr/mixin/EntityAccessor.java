package org.pribevo.pr.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * EntityAccessor - Entity 类访问器 Mixin
 *
 * 用于读写 Entity 中的 lastCrystalSoundPlayTick 字段。
 */
@Mixin(Entity.class)
public interface EntityAccessor {

    /**
     * Reads and writes the Entity field lastCrystalSoundPlayTick directly, so the name must match
     * it exactly.
     */
    @Accessor("lastCrystalSoundPlayTick")
    int getLastCrystalSoundPlayTick();

    @Accessor("lastCrystalSoundPlayTick")
    void setLastCrystalSoundPlayTick(int value);
}
