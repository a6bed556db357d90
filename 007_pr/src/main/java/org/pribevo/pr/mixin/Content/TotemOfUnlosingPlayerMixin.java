package org.pribevo.pr.mixin.Content;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.pribevo.pr.C6C;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = Player.class, remap = false)
public abstract class TotemOfUnlosingPlayerMixin extends LivingEntity {
    protected TotemOfUnlosingPlayerMixin(EntityType<? extends LivingEntity> p_20966_, Level p_20967_) {
        super(p_20966_, p_20967_);
    }

    /**
     * This replaces Player's death-drop handling. Hands are checked at the moment of death.
     */
    @Override
    protected void dropAllDeathLoot(ServerLevel level, DamageSource damageSource) {
        // Holding a Totem of Unlosing in either hand skips all death drops
        Player player = (Player) (Object) this;
        for (InteractionHand interactionhand : InteractionHand.values()) {
            ItemStack itemstack = player.getItemInHand(interactionhand);
            // The totem itself is not consumed here. Any non-totem held item falls through to the
            // check on the other hand.
            if (itemstack.is(C6C.TOTEM_OF_UNLOSING))return;
        }
        // Without a totem, normal loot and inventory drops proceed.
        super.dropAllDeathLoot(level, damageSource);
    }
}
