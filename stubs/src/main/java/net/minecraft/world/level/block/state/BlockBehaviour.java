// Stand-in for Minecraft's BlockBehaviour: block settings and per-state behaviour (BlockStateBase).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) { return properties.canOcclude ? Shapes.block() : Shapes.empty(); }

    protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction direction) { return false; }

    public static class Properties {
        boolean canOcclude = true;

        public static Properties of() { return new Properties(); }

        public Properties noOcclusion() { canOcclude = false; return this; }
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final boolean canOcclude;

        protected BlockStateBase(Block owner) { this.owner = owner; this.canOcclude = owner.properties.canOcclude; }

        public Block getBlock() { return owner; }

        public boolean is(Block block) { return owner == block; }

        public boolean isAir() { return owner == net.minecraft.world.level.block.Blocks.AIR; }

        public boolean canOcclude() { return canOcclude; }

        public boolean skipRendering(BlockState adjacent, Direction direction) { return owner.skipRendering((BlockState) this, adjacent, direction); }

        public VoxelShape getFaceOcclusionShape(BlockGetter level, BlockPos pos, Direction direction) { return owner.getOcclusionShape((BlockState) this, level, pos); }

        private final java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values = new java.util.HashMap<>();

        /** The state's value of a property; one never set reads as the property's first value. */
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T getValue(net.minecraft.world.level.block.state.properties.Property<T> property) {
            Comparable<?> v = values.get(property);
            // Minecraft throws for a property the state does not have.
            return v == null ? property.getPossibleValues().iterator().next() : (T) v;
        }

        /**
         * True only after setValue, unlike Minecraft, where it is true for every property the
         * block defines.
         */
        public boolean hasProperty(net.minecraft.world.level.block.state.properties.Property<?> property) { return values.containsKey(property); }

        public <T extends Comparable<T>, V extends T> BlockState setValue(net.minecraft.world.level.block.state.properties.Property<T> property, V value) {
            // Each call builds a new state, so equal states are not the same object, unlike
            // Minecraft's shared states.
            BlockState copy = new BlockState(owner);
            ((BlockStateBase) copy).values.putAll(values);
            ((BlockStateBase) copy).values.put(property, value);
            return copy;
        }
    }
}
