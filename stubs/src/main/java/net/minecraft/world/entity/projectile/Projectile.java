// Stand-in for Minecraft's Projectile: a shot or thrown entity.
package net.minecraft.world.entity.projectile;

public abstract class Projectile extends net.minecraft.world.entity.Entity {
    protected Projectile(net.minecraft.world.entity.EntityType<? extends Projectile> t, net.minecraft.world.level.Level l) { super(t, l); }
}
