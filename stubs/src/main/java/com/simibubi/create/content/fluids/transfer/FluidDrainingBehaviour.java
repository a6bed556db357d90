// Stand-in for Create's FluidDrainingBehaviour: a hose pulley checking the fluid sources it found.
package com.simibubi.create.content.fluids.transfer;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;

public class FluidDrainingBehaviour {
    public final ArrayDeque<BlockPos> validationQueue = new ArrayDeque<>();

    public boolean checkValid() {
        for (int i = 0; i < 1000 && !validationQueue.isEmpty(); i++) validationQueue.poll();
        return validationQueue.isEmpty();
    }
}
