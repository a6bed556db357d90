/*
 * Tames Touhou Little Maid maids for players and checks what the mod records in the PlayerMaidData
 * attachment. This includes total and per-type counts, the advancement criteria they complete, and
 * whether the counts survive save and load and a death respawn. Rewards come from a check every 20
 * game ticks; it gives each reward once and only to players with a tamed maid. The advancements
 * and reward files read from the data pack must still work after a resource reload.
 */
package org.pribevo.pr.maid;

import static org.junit.jupiter.api.Assertions.*;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;
import org.pribevo.pr.Content.ModAttachments;

import standin.Launcher;

/** Taming through Touhou Little Maid's event, the advancements and rewards on the 20-tick check. */
class MaidCollectionTest {
    /**
     * Gets the advancement by id from the server's loaded set and reports whether this player has
     * completed it.
     */
    static boolean done(ServerPlayer p, String id) {
        return p.getAdvancements().getOrStartProgress(p.server.getAdvancements().get(ResourceLocation.parse(id))).isDone();
    }

    /**
     * Reads the player's maid data attachment; both tests check counts and rewards through it.
     */
    static PlayerMaidData data(ServerPlayer p) { return p.getData(ModAttachments.PLAYER_MAID_DATA.get()); }

    /**
     * The model id decides the maid type: winefox_summer counts as winefox, while hakurei_reimu
     * adds to the total only.
     */
    static EntityMaid maid(MinecraftServer server, String model) {
        EntityMaid maid = new EntityMaid(server.overworld());
        maid.setModelId(model);
        return maid;
    }

    @Test
    void tamingTwoMaidsCountsThemKeepsThemAndCompletesCriteria() {
        MinecraftServer server = Launcher.boot();
        ServerPlayer player = Launcher.addPlayer("Tamer");
        EntityMaid fox = maid(server, "touhou_little_maid:winefox_summer");
        maid(server, "touhou_little_maid:hakurei_reimu").tame(player);
        // One tamed maid is not enough for the two-maid test advancement.
        assertFalse(done(player, "c6c:test/two_maids"));
        fox.tame(player);
        fox.tame(player); // already tame: not reported again

        assertEquals(2, data(player).getTotalTamedCount());
        // Of the two maids, only the fox counts toward winefox.
        assertEquals(1, data(player).getTamedCountByType("winefox"));
        assertTrue(done(player, "c6c:maid_collection/first_maid"));
        assertTrue(done(player, "c6c:maid_collection/winefox"));
        assertTrue(done(player, "c6c:combo_unlock/winefox"));
        assertFalse(done(player, "c6c:maid_collection/ten_maids"));
        assertTrue(done(player, "c6c:test/two_maids"), "test data pack: no maid_type, the total counts");

        // A new player with the same profile, loaded from the saved tag, must read back both
        // counts from the attachment.
        ServerPlayer loaded = new ServerPlayer(server, server.overworld(), player.getGameProfile());
        loaded.load(player.saveWithoutId(new CompoundTag()));
        assertEquals(2, data(loaded).getTotalTamedCount());
        assertEquals(1, data(loaded).getTamedCountByType("winefox"));

        // restoreFrom with false takes the death respawn path, and the counts must carry over
        // there too.
        ServerPlayer respawned = new ServerPlayer(server, server.overworld(), player.getGameProfile());
        respawned.restoreFrom(loaded, false);
        assertEquals(2, data(respawned).getTotalTamedCount());
        assertEquals(1, data(respawned).getTamedCountByType("winefox"));
    }

    @Test
    void rewardIsGivenOnceForACompletedAdvancementOnlyToPlayersWithATamedMaid() {
        MinecraftServer server = Launcher.boot();
        ServerPlayer tamer = Launcher.addPlayer("Rewarded");
        ServerPlayer untamed = Launcher.addPlayer("NoMaid");
        var first = server.getAdvancements().get(ResourceLocation.parse("c6c:maid_collection/first_maid"));
        // The untamed player gets the criterion directly but has never tamed a maid, so the reward
        // check skips them.
        untamed.getAdvancements().award(first, "tamed_maid");
        while (server.overworld().getGameTime() % 20 != 0) Launcher.tick(1);
        // The loop above leaves game time at a multiple of 20, so the next 19 ticks run no check
        // and the 20th does.
        maid(server, "touhou_little_maid:hakurei_reimu").tame(tamer);
        var potion = BuiltInRegistries.ITEM.get(ResourceLocation.parse("c6c:recall_potion"));
        assertEquals(0, tamer.getInventory().countItem(potion));

        Launcher.tick(19);
        assertEquals(0, tamer.getInventory().countItem(potion), "checked only every 20 game ticks");
        Launcher.tick(1);
        // The first_maid reward gives two potions and 10 experience.
        assertEquals(2, tamer.getInventory().countItem(potion), "data/c6c/c6c/advancement_reward/first_maid.json");
        assertEquals(10, tamer.totalExperience);
        assertEquals(0, untamed.getInventory().countItem(potion), "no tamed maid, no check");

        Launcher.tick(40);
        assertEquals(2, tamer.getInventory().countItem(potion), "given once");
        // The reward is recorded under c6c:first_maid, not under the advancement's maid_collection
        // path, and this record stops it being given again.
        assertTrue(data(tamer).hasReceivedReward("c6c:first_maid"));

        // After the reload, the winefox advancement's parent is still first_maid.
        server.reloadResources(List.of()); // the data applied again: the maid advancements stay
        assertEquals(first.id(), server.getAdvancements().tree().get(ResourceLocation.parse("c6c:maid_collection/winefox")).parent().holder().id());
        maid(server, "touhou_little_maid:winefox").tame(tamer);
        var ticket = BuiltInRegistries.ITEM.get(ResourceLocation.parse("c6c:abyssal_ticket"));
        // Sixty ticks run three checks. The winefox reward gives one ticket, and the potion count
        // staying at 2 shows first_maid was not given again after the reload.
        Launcher.tick(60);
        assertEquals(1, tamer.getInventory().countItem(ticket), "data/c6c/c6c/advancement_reward/winefox.json, once");
        assertEquals(2, tamer.getInventory().countItem(potion));
    }
}
