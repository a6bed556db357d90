// Stand-in for Minecraft's Fluid: a kind of fluid (water, lava...).
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;
public abstract class Fluid {
    public abstract FluidType getFluidType();
    public FluidState defaultFluidState() { return new FluidState(this, 8); }
}
