package org.pribevo.pr.Content;

import net.minecraft.world.phys.Vec3;

// Per fluid type totals of the fluid scan in mixin/Optimizations/EntityMixin
public class InterimCalculation {
    public double fluidHeight = 0.0D;
    public Vec3 flowVector = Vec3.ZERO;
    // Blocks that added to flowVector
    public int blockCount = 0;
}
