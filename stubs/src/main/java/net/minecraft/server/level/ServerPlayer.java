// Stand-in for Minecraft's ServerPlayer: a player on the server, with a respawn point and messages.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    private float respawnAngle;
    private boolean respawnForced;
    /** System messages sent to this player, oldest first. */
    public final List<Component> receivedMessages = new ArrayList<>();
    private net.minecraft.server.PlayerAdvancements advancements;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.getSharedSpawnPos(), 0, profile);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /** This player's advancement progress, started on first use from the server's advancements. */
    public net.minecraft.server.PlayerAdvancements getAdvancements() {
        if (advancements == null) advancements = new net.minecraft.server.PlayerAdvancements(server.getAdvancements(), this);
        return advancements;
    }

    public BlockPos getRespawnPosition() { return respawnPosition; }
    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (pos == null) {
            respawnPosition = null;
            respawnDimension = Level.OVERWORLD;
        } else {
            respawnPosition = pos;
            respawnDimension = dimension;
        }
        respawnAngle = angle;
        respawnForced = forced;
    }

    public void sendSystemMessage(Component message) { receivedMessages.add(message); }

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        if (newLevel != level()) {
            level().removeEntity(this);
            newLevel.addFreshEntity(this);
        }
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    /**
     * Fills this new player (after respawn, or leaving the End when keepEverything) from the old one:
     * the inventory when everything is kept or keepInventory is on, the respawn point, and the
     * attachments marked copyOnDeath (all serializable ones when everything is kept).
     */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        if (keepEverything || level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            getInventory().replaceWith(that.getInventory());
        }
        setRespawnPosition(that.respawnDimension, that.respawnPosition, that.respawnAngle, that.respawnForced, false);
        copyAttachmentsFrom(that, registryAccess(), type -> keepEverything || type.copyOnDeath());
        advancements = that.advancements;
        if (advancements != null) advancements.setPlayer(this);
    }
}
