// Stand-in for Minecraft's CommandSourceStack: who runs a command (server, entity, permission level), recording its replies.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;
    /** Replies sent with sendSuccess, then with sendFailure, oldest first. */
    public final List<Component> successes, failures;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel, String textName) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.successes = new ArrayList<>();
        this.failures = new ArrayList<>();
    }

    public MinecraftServer getServer() { return server; }
    public net.minecraft.core.RegistryAccess registryAccess() { return server.registryAccess(); }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** Records the reply; a player source also gets it as a message (the console prints what it recorded). */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component text = message.get();
        successes.add(text);
        show(text);
    }

    public void sendFailure(Component message) {
        failures.add(message);
        show(message);
    }

    private void show(Component text) {
        if (entity instanceof ServerPlayer p) p.sendSystemMessage(text);
    }
}
