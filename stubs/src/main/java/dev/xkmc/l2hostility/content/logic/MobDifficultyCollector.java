// Stand-in for L2 Hostility's MobDifficultyCollector: the level range a new mob may get near a player.
package dev.xkmc.l2hostility.content.logic;

import net.minecraft.server.level.ServerPlayer;

public class MobDifficultyCollector {
    public int min, cap = Integer.MAX_VALUE, base;
    public double suppression;
    private final ServerPlayer player;

    /** base: the nearby player's difficulty level. */
    public MobDifficultyCollector(ServerPlayer player, int base) {
        this.player = player;
        this.base = base;
    }
}
