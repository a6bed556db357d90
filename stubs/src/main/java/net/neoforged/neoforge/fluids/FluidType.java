// Stand-in for NeoForge's FluidType: how a kind of fluid pushes entities.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForgeMod;
public record FluidType(double motionScale, boolean canPushEntity) {
    public boolean isAir() { return this == NeoForgeMod.EMPTY_TYPE.value(); }
    public double motionScale(Entity entity) { return motionScale; }
    public boolean canPushEntity(Entity entity) { return canPushEntity; }
}
