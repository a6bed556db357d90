/*
 * Registers a /maidreward command for sources at gamemaster permission level, so operators can
 * inspect and test the maid collection rewards. The check subcommand reports a player's total
 * tamed count from the player's maid data attachment. The test subcommands fire the
 * maid-collection or combo-unlock advancement trigger by hand. Every handler first resolves the
 * player argument, runs inside a try/catch, and returns 1 on success or 0 after sending the
 * exception message as a failure.
 */
package org.pribevo.pr.Content.Compact.Maid.Collection.Commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem;
import org.pribevo.pr.Content.ModAttachments;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

public class RewardCommand {

    /**
     * The resulting tree is check <player>, test <player> maid_collection, and test <player>
     * combo_unlock <combo_id>; the permission check on the root literal covers every branch.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("maidreward")
                        .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))

                        .then(Commands.literal("check")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(RewardCommand::checkRewards)))
                        .then(Commands.literal("test")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .then(Commands.literal("maid_collection")
                                                .executes(RewardCommand::testMaidCollection))
                                        .then(Commands.literal("combo_unlock")
                                                .then(Commands.argument("combo_id", StringArgumentType.string())
                                                        .executes(RewardCommand::testComboUnlock))))
                        )
        );
    }

    /**
     * Reads the same attachment that the tick handler and triggers use, and reports only the total
     * tamed count, not per-type counts.
     */
    private static int checkRewards(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = EntityArgument.getPlayer(context, "player");
            PlayerMaidData playerData = player.getData(ModAttachments.PLAYER_MAID_DATA.get());

            context.getSource().sendSuccess(
                    () -> Component.literal("玩家 " + player.getName().getString() + " 的女仆收集状态:"),
                    false
            );

            context.getSource().sendSuccess(
                    () -> Component.literal("总驯服数量: " + playerData.getTotalTamedCount()),
                    false
            );

            // Brigadier treats the returned int as the command result, so 1 means success and 0
            // means failure.
            return 1;
        } catch (Exception e) {
            // This also catches the syntax exception thrown when the selector matches no player,
            // reporting it as this failure message instead of Brigadier's own error.
            context.getSource().sendFailure(Component.literal("检查奖励状态失败: " + e.getMessage()));
            return 0;
        }
    }

    private static int testMaidCollection(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = EntityArgument.getPlayer(context, "player");
            PlayerMaidData playerData = player.getData(ModAttachments.PLAYER_MAID_DATA.get());

            // The trigger fires with the stored data and no maid is added. Only criteria whose
            // min_count is at or below the stored count of their maid_type (or the total) complete.
            C6CTriggerSystem.MAID_COLLECTION_TRIGGER.get().trigger(player, playerData);

            // Passing true here, unlike check, also broadcasts the feedback to other operators, so
            // forced trigger runs are visible to admins.
            context.getSource().sendSuccess(
                    () -> Component.literal("已为玩家 " + player.getName().getString() +
                            " 触发女仆收集成就检查，当前数量: " + playerData.getTotalTamedCount()),
                    true
            );

            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("测试女仆收集触发器失败: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * The combo id is passed to the trigger unchecked; StringArgumentType.string() accepts one
     * word, or a quoted string when it contains spaces.
     */
    private static int testComboUnlock(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = EntityArgument.getPlayer(context, "player");
            String comboId = StringArgumentType.getString(context, "combo_id");

            C6CTriggerSystem.COMBO_UNLOCK_TRIGGER.get().trigger(player, comboId);

            context.getSource().sendSuccess(
                    () -> Component.literal("已为玩家 " + player.getName().getString() +
                            " 触发组合解锁成就检查，组合ID: " + comboId),
                    true
            );

            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("测试组合解锁触发器失败: " + e.getMessage()));
            return 0;
        }
    }
}
