/*
 * Boots a server, puts recall potions in a player's main hand and starts drinking them, then
 * advances ticks to check where the player ends up and what is left in the inventory. With a
 * respawn point set, finishing the drink moves the player to that point's dimension and block.
 * Without one, it moves them to the overworld spawn. Either way one potion is used up and a glass
 * bottle is left. The helper drinking starts the use before each test sets its respawn state, so
 * the state set afterwards is what counts when the drink finishes.
 */
package org.pribevo.pr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Drinking the recall potion sends the player back and leaves a glass bottle. */
class RecallPotionTest {
    /**
     * Each test instance gets its server from Launcher.boot; the levels it returns are compared by
     * identity below.
     */
    private final MinecraftServer server = Launcher.boot();

    /** A player standing in the given level, starting to drink from a stack of potions in the main hand. */
    private ServerPlayer drinking(String name, int potions, Level level) {
        ServerPlayer player = Launcher.addPlayer(name);
        // The player starts at 100, 64, 100 in the given level's dimension, so the later level and
        // position checks can only pass if the player was moved.
        player.teleportTo(server.getLevel(level.dimension()), 100, 64, 100, 0, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(C6C.RECALL_POTION.get(), potions));
        // Calls use directly, so the player is already using the item when this returns and the
        // tick count in each test starts from here.
        player.getMainHandItem().getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
        return player;
    }

    @Test
    void drinkingSendsThePlayerToTheirRespawnPoint() {
        ServerPlayer player = drinking("Recaller", 2, server.overworld());
        player.setRespawnPosition(Level.NETHER, new BlockPos(10, 70, -5), 0, true, false);
        assertTrue(player.isUsingItem());

        // After 31 ticks the player is still in the overworld; the 32nd tick finishes the drink,
        // so a drink takes 32 ticks.
        Launcher.tick(31);
        assertSame(server.overworld(), player.level(), "nothing happens before the potion is drunk");
        Launcher.tick(1);

        assertSame(server.getLevel(Level.NETHER), player.level());
        // The respawn block (10, 70, -5) is reached at its horizontal centre: x 10 + 0.5 = 10.5
        // and z -5 + 0.5 = -4.5, with y unchanged.
        assertEquals(new Vec3(10.5, 70, -4.5), player.position());
        // Two potions minus the one drunk leaves one in hand, so the bottle has to go into the
        // inventory instead of the hand.
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(1, player.getInventory().countItem(Items.GLASS_BOTTLE));
    }

    @Test
    void withoutARespawnPointTheLastPotionGoesToTheOverworldSpawnAndLeavesABottle() {
        server.overworld().setDefaultSpawnPos(new BlockPos(-20, 80, 33), 0);
        // Starts in the End with a single potion and no respawn point set, so the stack empties
        // when the potion is drunk.
        ServerPlayer player = drinking("Wanderer", 1, server.getLevel(Level.END));

        Launcher.tick(32);

        assertSame(server.overworld(), player.level());
        // The spawn block (-20, 80, 33) is reached at its horizontal centre, -19.5 and 33.5. The
        // emptied hand slot then holds the one bottle.
        assertEquals(new Vec3(-19.5, 80, 33.5), player.position());
        assertTrue(player.getMainHandItem().is(Items.GLASS_BOTTLE));
        assertEquals(1, player.getInventory().countItem(Items.GLASS_BOTTLE));
    }
}
