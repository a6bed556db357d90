// Stand-in for Minecraft's GameProfileArgument: a named player's profile, online or not (offline-mode id).
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;

public class GameProfileArgument implements com.mojang.brigadier.arguments.ArgumentType<String> {
    public static GameProfileArgument gameProfile() { return new GameProfileArgument(); }

    @Override public String parse(com.mojang.brigadier.StringReader r) { return r.readUnquotedString(); }

    public static java.util.Collection<GameProfile> getGameProfiles(CommandContext<net.minecraft.commands.CommandSourceStack> c, String name) {
        String n = c.getArgument(name, String.class);
        var p = c.getSource().getServer().getPlayerList().getPlayerByName(n);
        return java.util.List.of(p != null ? p.getGameProfile() : new GameProfile(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes()), n));
    }
}
