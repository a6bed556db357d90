/*
 * Server-side game event handlers. Damage from the deployer's fallback fake player is cancelled
 * for entities whose type has the invulnerable tag. On a respawn that is not an End exit, each
 * hand holding a totem of unlosing loses one and the player's client is told to play the
 * animation.
 */
package org.pribevo.pr.Content;

import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.pribevo.pr.C6C;
import org.pribevo.pr.C6CTags;
import org.pribevo.pr.Content.payloads.InvokeTotemOfUnlosingAnimationPacket;

@EventBusSubscriber(modid = C6C.MODID)
public class C6CGameEvents {
    @SubscribeEvent
    public static void onBeforeHurt(LivingIncomingDamageEvent event) {
        if (event.getSource().getEntity() instanceof FakePlayer fakePlayer) {
            if (event.getEntity().getType().is(C6CTags.INVULNERABLE_TO_DEPLOYER)) {
                // Only the deployer's fallback UUID matches, so other fake players still deal
                // damage to tagged entities.
                if (fakePlayer.getUUID().equals(DeployerFakePlayer.fallbackID)) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Leaving the End also fires a respawn, but the player did not die, so no totem is spent.
        if (event.isEndConquered()) return;

        final Player player = event.getEntity();
        // The packet can only be sent to a ServerPlayer.
        if (player instanceof ServerPlayer deadPlayer) {
            for (final InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = deadPlayer.getItemInHand(hand);
                if (stack.is(C6C.TOTEM_OF_UNLOSING)) {
                    // If both hands hold a totem, each loses one and two packets are sent.
                    stack.shrink(1);
                    PacketDistributor.sendToPlayer(deadPlayer, new InvokeTotemOfUnlosingAnimationPacket());
                }
            }
        }
    }
}
