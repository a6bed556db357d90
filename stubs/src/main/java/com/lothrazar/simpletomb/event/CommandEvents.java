// Stand-in for Simple Tomb's CommandEvents: registers /simpletomb.
package com.lothrazar.simpletomb.event;

import net.minecraft.commands.Commands;

public class CommandEvents {
    @net.neoforged.bus.api.SubscribeEvent
    public void onRegisterCommandsEvent(net.neoforged.neoforge.event.RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("simpletomb").requires(s -> s.hasPermission(3)));
    }
}
