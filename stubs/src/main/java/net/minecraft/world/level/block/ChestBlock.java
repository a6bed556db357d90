// Stand-in for Minecraft's ChestBlock: a facing chest.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    /**
     * Offers all six directions, unlike Minecraft's chest, whose facing is horizontal only.
     */
    public static final Property<Direction> FACING = new Property<>("facing") { public Collection<Direction> getPossibleValues() { return List.of(Direction.values()); } };

    public ChestBlock(Properties properties) { super(properties); }
}
