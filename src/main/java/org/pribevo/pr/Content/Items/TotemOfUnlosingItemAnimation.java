package org.pribevo.pr.Content.Items;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.C6C;

/**
 * Client side of InvokeTotemOfUnlosingAnimationPacket, run on the client main thread: the totem
 * pops up on screen and its sound plays, as the client shows its own totem.
 */
public class TotemOfUnlosingItemAnimation {
    public static void handleClientInvoke() {
        final Minecraft minecraft = Minecraft.getInstance();
        final LocalPlayer player = minecraft.player;
        if (player == null) return;
        minecraft.gameRenderer.displayItemActivation(new ItemStack(C6C.TOTEM_OF_UNLOSING.get()));
        player.level().playLocalSound(player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F, false);
    }
}
