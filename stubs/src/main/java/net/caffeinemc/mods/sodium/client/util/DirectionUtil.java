// Stand-in for Sodium's DirectionUtil: direction helpers.
package net.caffeinemc.mods.sodium.client.util;

import net.minecraft.core.Direction;

public class DirectionUtil {
    public static Direction getOpposite(Direction direction) { return direction.getOpposite(); }
}
