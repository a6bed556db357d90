// Stand-in for NeoForge's IEntityExtension: fluid-type questions.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.fluids.FluidType;
public interface IEntityExtension {
    boolean isInFluidType();
    default boolean isInFluidType(FluidType type) { return ((Entity) this).getFluidTypeHeight(type) > 0; }
    /**
     * Asks only the fluid type, unlike NeoForge, which also needs the entity's own
     * isPushedByFluid().
     */
    default boolean isPushedByFluid(FluidType type) { return type.canPushEntity((Entity) this); }
    default double getFluidMotionScale(FluidType type) { return type.motionScale((Entity) this); }
}
