/*
 * Adds a permission-gated `simpletomb directRestore <player> <selected>` command that is
 * registered alongside the tomb mod's own commands. The handler resolves the named profile and
 * requires that player to be online. It then reads the player's stored grave at the given index
 * and copies each recorded drop into their inventory, reporting how many items actually fit. Tab
 * completion for the player argument offers only online player names, which matches the handler's
 * online requirement.
 */
package org.pribevo.pr.mixin.Optimizations.SimpleTomb;

import com.lothrazar.simpletomb.ModTomb;
import com.lothrazar.simpletomb.data.PlayerTombRecords;
import com.lothrazar.simpletomb.event.CommandEvents;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CommandEvents.class, remap = false)
public abstract class CommandEventsMixin {

    private static final String ROOT_COMMAND = "simpletomb";
    private static final String DIRECT_RESTORE_COMMAND = "directRestore";
    private static final String ARG_PLAYER = "player";
    private static final String ARG_SELECTED = "selected";
    /**
     * Level passed to `hasPermission` on the root literal built here; a source below it cannot see
     * or run this command tree.
     */
    private static final int COMMAND_PERMISSION_LEVEL = 3;

    /**
     * Runs at the end of the mod's command registration handler, so this tree is registered with
     * the same dispatcher after the mod's own commands.
     */
    @Inject(
            method = "onRegisterCommandsEvent",
            at = @At("TAIL")
    )
    private void c6c$registerDirectRestore(RegisterCommandsEvent event, CallbackInfo ci) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Only the full path with both arguments has an executor; stopping after the player
        // argument parses but does nothing.
        dispatcher.register(
                Commands.literal(ROOT_COMMAND)
                        .requires(source -> source.hasPermission(COMMAND_PERMISSION_LEVEL))
                        .then(
                                Commands.literal(DIRECT_RESTORE_COMMAND)
                                        .then(
                                                Commands.argument(ARG_PLAYER, GameProfileArgument.gameProfile())
                                                        .suggests(this::c6c$suggestOnlinePlayers)
                                                        .then(
                                                                Commands.argument(ARG_SELECTED, IntegerArgumentType.integer(0))
                                                                        .executes(this::c6c$directRestore)
                                                        )
                                        )
                        )
        );
    }

    /**
     * Suggestions are built from online players only; the game profile argument can still parse
     * other names or selectors typed by hand.
     */
    private CompletableFuture<Suggestions> c6c$suggestOnlinePlayers(
            CommandContext<CommandSourceStack> context,
            SuggestionsBuilder builder
    ) {
        return SharedSuggestionProvider.suggest(
                context.getSource()
                        .getServer()
                        .getPlayerList()
                        .getPlayers()
                        .stream()
                        .map(player -> player.getGameProfile().getName()),
                builder
        );
    }

    private int c6c$directRestore(CommandContext<CommandSourceStack> context)
            throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        // If the argument resolves to several profiles, only the first is used; an empty result
        // falls into the null branch below.
        GameProfile targetPlayer = GameProfileArgument.getGameProfiles(context, ARG_PLAYER)
                .stream()
                .findFirst()
                .orElse(null);

        if (targetPlayer == null) {
            source.sendFailure(Component.literal("Player not found"));
            return 0;
        }

        // Looked up by UUID, so an offline or unknown profile yields null here.
        ServerPlayer onlinePlayer = source.getServer()
                .getPlayerList()
                .getPlayer(targetPlayer.getId());

        if (onlinePlayer == null) {
            source.sendFailure(Component.literal(
                    "Player must be online: " + targetPlayer.getName()
            ));
            return 0;
        }

        // `integer(0)` rejects negative values while parsing, so `graveIndex` is always zero or
        // more at this point.
        int graveIndex = IntegerArgumentType.getInteger(context, ARG_SELECTED);
        PlayerTombRecords records = ModTomb.GLOBAL.findGrave(targetPlayer.getId());
        // A player with no records at all is reported the same way as an index that yields no
        // grave.
        CompoundTag grave = records == null ? null : records.getGrave(graveIndex);

        if (grave == null) {
            source.sendFailure(Component.literal("Invalid tomb index: " + graveIndex));
            return 0;
        }

        int restoredItems = c6c$addToInventory(
                onlinePlayer,
                PlayerTombRecords.getDrops(grave, source.registryAccess())
        );

        // Pushes the inventory menu's changed slots to the player's client.
        onlinePlayer.inventoryMenu.broadcastChanges();

        source.sendSuccess(
                () -> Component.literal(
                        "Directly restored tomb [" + graveIndex + "] for "
                                + targetPlayer.getName()
                                + " (" + restoredItems + " items added)"
                ),
                false
        );

        // 1 marks success, matching the 0 returned on each failure path.
        return 1;
    }

    /**
     * Returns the number of items actually inserted, not the number of stacks. For example, a
     * 64-item stack where only 40 fit leaves 24 in `remaining`, so 64 - 24 = 40 is added to the
     * total.
     */
    private int c6c$addToInventory(ServerPlayer player, Iterable<ItemStack> drops) {
        int restoredItems = 0;

        for (ItemStack drop : drops) {
            // `Inventory.add` shrinks the stack it is given, so a copy keeps the stacks from
            // `getDrops` unchanged while `remaining` tracks the leftover.
            ItemStack remaining = drop.copy();
            int originalCount = remaining.getCount();

            // 放入背包后剩余数量减少的部分即为实际恢复的数量
            player.getInventory().add(remaining);

            restoredItems += originalCount - remaining.getCount();
        }

        return restoredItems;
    }
}
