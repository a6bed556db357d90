package org.pribevo.pr.Content.Compact.Maid.Collection.Events;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.pribevo.pr.Content.Compact.Maid.Collection.Commands.RewardCommand;

/**
 * Adds the mod's commands to the server's dispatcher. C6C registers this class on the game bus.
 */
public class CommandRegistrationHandler {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        RewardCommand.register(event.getDispatcher());
    }
}
