/*
 * Checks that the two advancement triggers decode their conditions from JSON through the
 * trigger-type registry, with defaults applied and a combo condition without maid_id rejected, and
 * that the /maidreward check and test commands reply with fixed text and fire those triggers. The
 * command test adds tamed maids through the player's maid-data attachment and reads advancement
 * progress through MaidCollectionTest.done.
 */
package org.pribevo.pr.maid;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem.ComboUnlockTrigger;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem.MaidCollectionTrigger;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

import standin.Launcher;

/** Trigger conditions from advancement JSON and the typed /maidreward commands. */
class MaidTriggerCommandTest {
    /**
     * Looks up the trigger type by the criterion's trigger id and parses its conditions with that
     * type's codec, returning the DataResult so callers can inspect a failure instead of catching
     * an exception.
     */
    static DataResult<?> decode(JsonObject criterion) {
        var trigger = BuiltInRegistries.TRIGGER_TYPES.get(ResourceLocation.parse(criterion.get("trigger").getAsString()));
        return trigger.codec().parse(JsonOps.INSTANCE, criterion.get("conditions"));
    }

    @Test
    void conditionsDecodeWithDefaultsAndAMissingMaidIdFails() {
        Launcher.boot();
        // Four criteria: empty conditions for the defaults, a bare maid_id, a maid_id with
        // exact_match, and exact_match with no maid_id.
        JsonObject criteria = JsonParser.parseString("""
                {"count": {"trigger": "c6c:maid_collection", "conditions": {}},
                 "prefix": {"trigger": "c6c:combo_unlock", "conditions": {"maid_id": "winefox"}},
                 "exact": {"trigger": "c6c:combo_unlock", "conditions": {"maid_id": "winefox", "exact_match": true}},
                 "broken": {"trigger": "c6c:combo_unlock", "conditions": {"exact_match": true}}}
                """).getAsJsonObject();

        var count = (MaidCollectionTrigger.TriggerInstance) decode(criteria.getAsJsonObject("count")).getOrThrow();
        PlayerMaidData data = new PlayerMaidData();
        // One tamed maid makes the total 1.
        data.addTamedMaid("touhou_little_maid:hakurei_reimu", UUID.randomUUID());
        assertTrue(count.player().isEmpty());
        assertTrue(count.matches(1), "min_count defaults to 1");
        assertFalse(count.matches(0));
        // With no maid_type given, the condition compares the total tamed count, here 1, against
        // the default minimum of 1.
        assertTrue(count.matches(data), "no maid_type: the total");

        var prefix = (ComboUnlockTrigger.TriggerInstance) decode(criteria.getAsJsonObject("prefix")).getOrThrow();
        // Without exact_match, an id matches when the part after its namespace starts with
        // maid_id: winefox_summer passes, while summer_winefox fails even though it contains
        // winefox.
        assertTrue(prefix.matches("touhou_little_maid:winefox_summer"));
        assertFalse(prefix.matches("summer_winefox"));
        var exact = (ComboUnlockTrigger.TriggerInstance) decode(criteria.getAsJsonObject("exact")).getOrThrow();
        assertTrue(exact.matches("touhou_little_maid:winefox"));
        // With exact_match, the whole id has to equal the namespaced maid id, so a longer name
        // fails.
        assertFalse(exact.matches("winefox_summer"));

        DataResult<?> broken = decode(criteria.getAsJsonObject("broken"));
        assertTrue(broken.isError());
        // The decode error names the missing field, so a broken advancement file can be traced to
        // it.
        assertTrue(broken.error().get().message().contains("maid_id"));
    }

    @Test
    void typedCommandsAnswerAndFireTheTriggers() {
        MinecraftServer server = Launcher.boot();
        ServerPlayer player = Launcher.addPlayer("Commander");
        // The player starts with one tamed maid whose id matches no named maid.
        player.getData(org.pribevo.pr.Content.ModAttachments.PLAYER_MAID_DATA.get()).addTamedMaid("x", UUID.randomUUID());

        assertEquals("玩家 Commander 的女仆收集状态:\n总驯服数量: 1", Launcher.command("/maidreward check Commander"));
        // Running check does not fire the trigger, so first_maid is still missing until the test
        // subcommand runs.
        assertFalse(MaidCollectionTest.done(player, "c6c:maid_collection/first_maid"));
        assertEquals("已为玩家 Commander 触发女仆收集成就检查，当前数量: 1", Launcher.command("/maidreward test Commander maid_collection"));
        assertTrue(MaidCollectionTest.done(player, "c6c:maid_collection/first_maid"));
        // The winefox advancement needs that maid type specifically, so the total count alone does
        // not grant it.
        assertFalse(MaidCollectionTest.done(player, "c6c:maid_collection/winefox"), "no winefox tamed");
        player.getData(org.pribevo.pr.Content.ModAttachments.PLAYER_MAID_DATA.get()).addTamedMaid("touhou_little_maid:winefox", UUID.randomUUID());
        // After a winefox is tamed, the trigger has to be fired again before the advancement is
        // granted.
        Launcher.command("/maidreward test Commander maid_collection");
        assertTrue(MaidCollectionTest.done(player, "c6c:maid_collection/winefox"));

        assertFalse(MaidCollectionTest.done(player, "c6c:combo_unlock/winefox"));
        assertEquals("已为玩家 Commander 触发组合解锁成就检查，组合ID: ns:winefox_x",
                Launcher.command("maidreward test Commander combo_unlock \"ns:winefox_x\""));
        assertTrue(MaidCollectionTest.done(player, "c6c:combo_unlock/winefox"));

        // An unknown player name gives the failure prefix followed by the selector's own error
        // text.
        assertEquals("检查奖励状态失败: No player was found", Launcher.command("/maidreward check Nobody"));

        // At permission level 0 the command is not reachable for this source, so it fails as an
        // unknown command and records no success.
        CommandSourceStack low = new CommandSourceStack(server, player, 0, "Commander");
        server.getCommands().performPrefixedCommand(low, "/maidreward check Commander");
        assertTrue(low.successes.isEmpty());
        assertTrue(low.failures.get(0).getString().startsWith("Unknown command"));
    }
}
