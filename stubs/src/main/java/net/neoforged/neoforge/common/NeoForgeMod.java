// Stand-in for NeoForgeMod: the vanilla fluids' fluid types.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.neoforged.neoforge.fluids.FluidType;
public class NeoForgeMod {
    public static final Holder<FluidType> EMPTY_TYPE = Holder.direct(new FluidType(0, false)), WATER_TYPE = Holder.direct(new FluidType(0.014, true)), LAVA_TYPE = Holder.direct(new FluidType(0.007, true));
}
