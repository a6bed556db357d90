// Stand-in for Dawn of Time's fireplace: projectiles put it out.
package org.dawnoftime.dawnoftime.block.templates;

public class ConnectedVerticalSidedPlanFireplaceBlock extends net.minecraft.world.level.block.Block {
    public ConnectedVerticalSidedPlanFireplaceBlock() { super(Properties.of()); }

    public void onProjectileHit(net.minecraft.world.level.Level l, net.minecraft.world.level.block.state.BlockState s, net.minecraft.world.phys.BlockHitResult h, net.minecraft.world.entity.projectile.Projectile p) {
        l.setBlock(h.getBlockPos(), net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
    }
}
