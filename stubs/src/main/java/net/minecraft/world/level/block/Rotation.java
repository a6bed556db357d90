// Stand-in for Minecraft's Rotation: quarter turns.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;

public enum Rotation {
    /**
     * Only two of Minecraft's four rotations.
     */
    NONE, CLOCKWISE_90;

    private static final List<Direction> H = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    public Direction rotate(Direction d) { return H.contains(d) ? H.get((H.indexOf(d) + ordinal()) % 4) : d; }
}
