// Stand-in for Minecraft's LevelData: the saved state of a level, here its game time.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public interface LevelData {
    long getGameTime();
}
