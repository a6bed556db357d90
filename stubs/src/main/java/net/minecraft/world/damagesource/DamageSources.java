// Stand-in for Minecraft's DamageSources: makes the common damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public Holder<DamageType> type(ResourceKey<DamageType> key) {
        // A fresh holder takes the key's path as its message id, so player_attack gives
        // "player_attack", where Minecraft gives "player".
        return new Holder.Reference<>(key, new DamageType(key.location().getPath()));
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(type(key), direct, causing);
    }

    public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
    public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource arrow(net.minecraft.world.entity.projectile.AbstractArrow arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
}
