// Stand-in for Minecraft's ThrowableProjectile: a thrown projectile.
package net.minecraft.world.entity.projectile;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(net.minecraft.world.entity.EntityType<? extends ThrowableProjectile> t, net.minecraft.world.level.Level l) { super(t, l); }
}
