// Stand-in for Minecraft's PlayerList: the players online on the server.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID id) {
        return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.serverLevel().addFreshEntity(player);
    }

    public ServerPlayer respawn(ServerPlayer player, boolean keepEverything) {
        // The new player always starts in the overworld at its shared spawn, since the copied
        // respawn point is not used to place it.
        ServerPlayer fresh = new ServerPlayer(server, server.overworld(), player.getGameProfile());
        fresh.restoreFrom(player, keepEverything);
        players.set(players.indexOf(player), fresh);
        player.serverLevel().removeEntity(player);
        fresh.serverLevel().addFreshEntity(fresh);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(fresh, keepEverything));
        return fresh;
    }

    public final net.minecraft.world.level.storage.PlayerDataStorage playerIo = new net.minecraft.world.level.storage.PlayerDataStorage(standin.Host.gameDir().resolve("world/playerdata").toFile());
}
