// Stand-in for Minecraft's PlayerDataStorage: <uuid>.dat and .dat_old.
package net.minecraft.world.level.storage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.IOUtilities;
import net.neoforged.neoforge.event.EventHooks;
public class PlayerDataStorage {
    private final File playerDir;
    public PlayerDataStorage(File playerDir) { this.playerDir = playerDir; playerDir.mkdirs(); }
    public File getPlayerDir() { return playerDir; }
    public void save(Player player) {
        try {
            Path dir = playerDir.toPath(), tmp = Files.createTempFile(dir, player.getStringUUID() + "-", ".dat");
            IOUtilities.writeNbtCompressed(player.saveWithoutId(new CompoundTag()), tmp);
            Util.safeReplaceFile(dir.resolve(player.getStringUUID() + ".dat"), tmp, dir.resolve(player.getStringUUID() + ".dat_old"));
            EventHooks.firePlayerSavingEvent(player, playerDir, player.getStringUUID());
        } catch (Exception e) {
            // A failed save throws here, unlike Minecraft, which catches the error and logs a
            // warning.
            throw new RuntimeException(e);
        }
    }
}
