/*
 * Replaces player saving with work split across threads. The player is serialized and copied on
 * the calling thread. An IO worker then writes the copy to a temp file in the player directory and
 * swaps it in for the player's .dat file, keeping the previous file as .dat_old. After a
 * successful write, the saving event is posted back to the server thread if the server is still
 * running. A serialization error skips the save; write errors are logged and the temp file is
 * removed.
 */
package org.pribevo.pr.mixin.Optimizations;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.PlayerDataStorage;
import net.neoforged.neoforge.common.IOUtilities;
import net.neoforged.neoforge.event.EventHooks;

import org.pribevo.pr.C6C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

/**
 * PlayerDataStorageMixin
 *
 * 功能：
 * 1. 覆盖原版的玩家数据保存方法 save()：
 *    - 在主线程序列化玩家数据的副本，磁盘写入交给 IO 线程执行。
 *    - 如果序列化（saveWithoutId）抛出异常，
 *      直接放弃此次保存，不写磁盘。
 *    - 写入完成后，在服务器仍运行时回到服务器线程触发 firePlayerSavingEvent。
 */
@Mixin(value = PlayerDataStorage.class, remap = false)
public abstract class PlayerDataStorageMixin{
    @Shadow
    public abstract File getPlayerDir();

    @Overwrite
    public void save(Player player) {
        CompoundTag playerTag;
        try {
            // The worker receives this copy, so it does not share the tag built on the calling
            // thread.
            playerTag = player.saveWithoutId(new CompoundTag()).copy();
        } catch (Exception e) {
            C6C.LOGGER.warn("Failed to serialize player {}", player.getName().getString(), e);
            return;
        }
        // Everything the worker needs is captured here on the calling thread; the player object
        // itself is only used later, by the event.
        UUID playerId = player.getUUID();
        File playerFolder = this.getPlayerDir();
        Path playerDir = getPlayerDir().toPath();
        MinecraftServer server = player.getServer();
        IOUtilities.withIOWorker(() -> {
            Path tmp = null;
            try {
                // The temp name starts with the player's UUID and ends in .dat, and the file sits
                // in the same directory as the target it replaces.
                tmp = Files.createTempFile(playerDir, playerId + "-", ".dat");
                IOUtilities.writeNbtCompressed(playerTag, tmp);
                Path file = playerDir.resolve(playerId + ".dat");
                Path oldFile = playerDir.resolve(playerId + ".dat_old");
                Util.safeReplaceFile(file, tmp, oldFile);

                // The event is skipped when there is no server or it has shut down or stopped;
                // otherwise it runs on the server thread, not the IO worker.
                if (server != null && !server.isShutdown() && !server.isStopped()) {
                    server.execute(() -> EventHooks.firePlayerSavingEvent(player, playerFolder, playerId.toString()));
                }
            } catch (Exception e) {
                // Failures are logged and the temp file is deleted. There is no retry, and the
                // saving event does not fire.
                C6C.LOGGER.warn("Async save failed for {}", playerId, e);
                try {
                    // tmp is null when creating the temp file itself failed, so there is nothing
                    // to delete; a failed delete is ignored.
                    if (tmp != null) Files.deleteIfExists(tmp);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
