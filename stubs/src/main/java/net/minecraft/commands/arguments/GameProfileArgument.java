// Stand-in for Minecraft's GameProfileArgument: a named player's profile (offline-mode id when not online).
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;

public class GameProfileArgument implements com.mojang.brigadier.arguments.ArgumentType<String> {
    public static GameProfileArgument gameProfile() { return new GameProfileArgument(); }
    @Override public String parse(com.mojang.brigadier.StringReader r) { return r.readUnquotedString(); }

    public static java.util.List<GameProfile> getGameProfiles(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> c, String a) {
        String n = c.getArgument(a, String.class);
        var p = c.getSource().getServer().getPlayerList().getPlayerByName(n);
        // An unknown name yields an offline-mode profile here; Minecraft throws a command error
        // instead.
        return java.util.List.of(p != null ? p.getGameProfile() : new GameProfile(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes()), n));
    }
}
