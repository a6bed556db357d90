// Stand-in for Minecraft's MaceItem: a falling hit (smash) knocks back the living entities around the target.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MaceItem extends Item {
    public MaceItem(Properties properties) { super(properties); }

    /** A player who has fallen more than 1.5 blocks smashes: the entities around the target are knocked back. */
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && player.fallDistance > 1.5F) knockback(player.level(), player, target);
        return true;
    }

    private static void knockback(Level level, Player player, Entity center) {
        List<LivingEntity> near = level.getEntitiesOfClass(LivingEntity.class, center.getBoundingBox().inflate(3.5), Entity::isAlive);
        for (LivingEntity e : near)
            if (e != player && e != center) lambda$knockback$0(center, player, e);
    }

    /** Declared under javac's lambda name, as the real per-entity lambda of knockback. */
    private static void lambda$knockback$0(Entity center, Player player, LivingEntity entity) {
        Vec3 away = entity.position().subtract(center.position()).normalize();
        entity.push(away.x * 0.7, 0.7, away.z * 0.7);
    }
}
