/*
 * Tests the totem of unlosing across death and respawn. join gives a player three abyssal tickets
 * in slot 5 and a totem in the main hand, the offhand or both, die deals a lethal hit, and respawn
 * goes through the server's player list. A held totem makes keep-inventory apply to that player at
 * death, and each hand's totem is used up on respawn, sending one animation payload that the
 * client plays on its render thread.
 */
package org.pribevo.pr.Content;

import static org.junit.jupiter.api.Assertions.*;

import com.lothrazar.simpletomb.helper.WorldHelper;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.payloads.InvokeTotemOfUnlosingAnimationPacket;
import standin.Launcher;
import standin.PayloadChannel;

class TotemOfUnlosingTest {
    static ServerPlayer join(String name, boolean main, boolean off) {
        ServerPlayer p = Launcher.addPlayer(name);
        p.getInventory().setItem(5, new ItemStack(C6C.ABYSSAL_TICKET.get(), 3));
        // Without a totem the main hand holds one ticket, so a totemless death drops two item
        // entities: this ticket and the stack in slot 5.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(main ? C6C.TOTEM_OF_UNLOSING.get() : C6C.ABYSSAL_TICKET.get()));
        if (off) p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(C6C.TOTEM_OF_UNLOSING.get()));
        return p;
    }

    /** Kills the player: returns how many item entities the death dropped. */
    static long die(ServerPlayer p) {
        // Item entities already in the level are counted first, so only the ones dropped by this
        // death make up the difference.
        long before = p.level().getAllEntities().stream().filter(e -> e instanceof ItemEntity).count();
        p.hurt(p.level().damageSources().generic(), 1000);
        return p.level().getAllEntities().stream().filter(e -> e instanceof ItemEntity).count() - before;
    }

    static ServerPlayer respawn(ServerPlayer p, boolean endConquered) { return p.server.getPlayerList().respawn(p, endConquered); }

    @Test
    void totemInEitherHandKeepsInventoryAndDropsNothing() {
        // Each pass puts the totem in just one hand, the main hand first and then the offhand.
        for (boolean mainHand : new boolean[] {true, false}) {
            ServerPlayer p = join("keeper_" + mainHand, mainHand, !mainHand);
            assertEquals(0, die(p));
            assertTrue(WorldHelper.isRuleKeepInventory(p));
            ServerPlayer back = respawn(p, false);
            // The player returned by respawn is a new object that still holds the three tickets in
            // slot 5.
            assertEquals(3, back.getInventory().getItem(5).getCount());
            assertTrue(back.getInventory().getItem(5).is(C6C.ABYSSAL_TICKET.get()));
        }
    }

    @Test
    void withoutTotemEverythingDrops() {
        ServerPlayer p = join("loser", false, false);
        assertFalse(WorldHelper.isRuleKeepInventory(p));
        assertEquals(2, die(p));
        ServerPlayer back = respawn(p, false);
        assertTrue(back.getInventory().getItem(5).isEmpty());
        assertTrue(PayloadChannel.received(back).isEmpty());
    }

    @Test
    void respawnUsesOneTotemPerHandAndTheClientAnimatesOnItsMainThread() throws Exception {
        // The offhand totem is used up, the main-hand ticket stays at count 1, and exactly one
        // payload is queued.
        ServerPlayer back = respawn(dying(join("one_hand", false, true)), false);
        assertTrue(back.getOffhandItem().isEmpty());
        assertEquals(1, back.getMainHandItem().getCount());
        assertEquals(1, PayloadChannel.received(back).size());

        // With a totem in each hand, both are used up and two payloads are queued.
        back = respawn(dying(join("both_hands", true, true)), false);
        assertTrue(back.getMainHandItem().isEmpty() && back.getOffhandItem().isEmpty());
        assertEquals(2, PayloadChannel.received(back).size());
        assertInstanceOf(InvokeTotemOfUnlosingAnimationPacket.class, PayloadChannel.received(back).get(0));

        Minecraft mc = Minecraft.getInstance();
        // The client needs a local player and a game renderer that records the name of the thread
        // each item activation runs on.
        mc.player = new LocalPlayer(new ClientLevel(Level.OVERWORLD), back.getGameProfile());
        List<String> threads = new ArrayList<>();
        mc.gameRenderer = new GameRenderer() {
            @Override public void displayItemActivation(ItemStack stack) {
                threads.add(Thread.currentThread().getName());
                super.displayItemActivation(stack);
            }
        };
        // Handling empties the queue; each payload shows the totem activation on the render thread
        // and plays TOTEM_USE once locally.
        PayloadChannel.handleOnClient(back);
        assertTrue(PayloadChannel.received(back).isEmpty());
        assertEquals(List.of("Render thread", "Render thread"), threads);
        assertTrue(mc.gameRenderer.itemActivationItem.is(C6C.TOTEM_OF_UNLOSING.get()));
        assertEquals(List.of(SoundEvents.TOTEM_USE, SoundEvents.TOTEM_USE), mc.player.level().localSounds);
    }

    /**
     * Returns the same player after the death so that it can be passed straight to respawn.
     */
    static ServerPlayer dying(ServerPlayer p) { die(p); return p; }

    @Test
    void leavingTheEndUsesNoTotem() {
        // Respawning after leaving the End, with no death first, leaves the totem in hand and
        // sends no payload.
        ServerPlayer back = respawn(join("end_leaver", true, false), true);
        assertTrue(back.getMainHandItem().is(C6C.TOTEM_OF_UNLOSING.get()));
        assertTrue(PayloadChannel.received(back).isEmpty());
    }
}
