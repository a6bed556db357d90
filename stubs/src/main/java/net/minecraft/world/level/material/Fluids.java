// Stand-in for Minecraft's Fluids: empty, water and lava.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;
public class Fluids {
    /**
     * Only empty and water, while Minecraft also has lava.
     */
    public static final Fluid EMPTY = of(NeoForgeMod.EMPTY_TYPE), WATER = of(NeoForgeMod.WATER_TYPE);
    private static Fluid of(Holder<FluidType> type) { return new Fluid() { public FluidType getFluidType() { return type.value(); } }; }
}
