// Stand-in for Minecraft's EntityArgument: a player named on the command line ("@s" is the source), resolved when read.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument player() { return new EntityArgument(); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            return "@" + reader.readUnquotedString();
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw new CommandSyntaxException("Expected a player name", reader);
        return name;
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        // Only "@s" is resolved here; other selectors such as "@p" fall through to a name lookup
        // and fail, whereas Minecraft's selectors find players.
        if (target.equals("@s")) return context.getSource().getPlayerOrException();
        ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(target);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
}
